/*
 * Lazy provider that looks up the RewardAdManager registered in the Koin scope of its owner, with
 * no qualifier and no parameters. Both kinds perform the same lookup, so kind does not change the
 * result.
 */
package app.ui;

import android.content.ComponentCallbacks;

import classref.KClassLookup;

import functions.Callback0;

import helpers.CommonHelpers;

import app.ads2.RewardAdManager;

public final class InjectViewModelFactory implements Callback0 {

    public final int kind;

    public final ComponentCallbacks owner;

    public InjectViewModelFactory(ComponentCallbacks componentCallbacks, int i) {
        this.kind = i;
        this.owner = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ComponentCallbacks componentCallbacks = this.owner;
        switch (i) {
            case 0:
                return CommonHelpers.koinScope(componentCallbacks).get(KClassLookup.forClass(RewardAdManager.class), null, null);
            default:
                return CommonHelpers.koinScope(componentCallbacks).get(KClassLookup.forClass(RewardAdManager.class), null, null);
        }
    }
}
