/*
 * Lazy initializer that resolves a view model for an activity through Koin. It passes the
 * activity's ViewModelStore, its default creation extras and its Koin scope. Kind 0 resolves
 * NumbersRepository and any other kind resolves NumbersListViewModel; invoke simply forwards to
 * createViewModel.
 */
package app.ui;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import classref.KClassLookup;

import functions.Callback0;

import helpers.CommonHelpers;

import koinscope.KoinScope;

import scopes.CoroutineScopeFactory;

import app.redial.calls.NumbersListViewModel;
import app.redial.calls.NumbersRepository;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelLazyInit implements Callback0 {

    public final int kind;

    public final ComponentActivity activity;

    public ViewModelLazyInit(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return createViewModel();
            default:
                return createViewModel();
        }
    }

    public final ViewModel createViewModel() {
        int i = this.kind;
        // kind is read again here because createViewModel is public and can be called without
        // going through invoke.
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                // The store and extras come from the activity itself, so the view model follows
                // the activity's ViewModelStore, which survives configuration changes.
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras extras = componentActivity.getDefaultViewModelCreationExtras();
                KoinScope koinScope = CommonHelpers.koinScope(componentActivity);
                return CoroutineScopeFactory.resolveViewModel(KClassLookup.forClass(NumbersRepository.class), viewModelStore, extras, null, koinScope, null);
            default:
                ViewModelStore viewModelStore2 = componentActivity.getViewModelStore();
                CreationExtras extras2 = componentActivity.getDefaultViewModelCreationExtras();
                KoinScope koinScope2 = CommonHelpers.koinScope(componentActivity);
                return CoroutineScopeFactory.resolveViewModel(KClassLookup.forClass(NumbersListViewModel.class), viewModelStore2, extras2, null, koinScope2, null);
        }
    }
}
