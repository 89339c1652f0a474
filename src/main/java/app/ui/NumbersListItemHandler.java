/*
 * Per-item action for the numbers list; it receives the tapped NumberList. Kind 0 deletes the
 * list, kind 1 opens ActivityNumbersListEdit for it, and any other kind starts a call session for
 * it. Database work runs on the IO dispatcher inside the view model's scope, so it is cancelled if
 * that view model is cleared.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.auto.redial.activities.ActivityNumbersList;
import com.auto.redial.activities.ActivityNumbersListEdit;

import kotlinx.coroutines.Dispatchers;

import functions.Callback1;

import launching.CoroutineLaunchers;

import lists.NumberList;

import kotlin.Unit;

import results.UnitResult;

import runtime.KotlinIntrinsics;

import viewmodels.DeleteListCoroutine;
import app.redial.calls.NumbersRepository;
import app.redial.calls.StartCallSession;

public final class NumbersListItemHandler implements Callback1 {

    public final int kind;

    public final ActivityNumbersList activity;

    public NumbersListItemHandler(ActivityNumbersList activityNumbersList, int i) {
        this.kind = i;
        this.activity = activityNumbersList;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit, so the caller gets no success signal.
        Unit unitResult = UnitResult.INSTANCE;
        int i = this.kind;
        ActivityNumbersList activityNumbersList = this.activity;
        NumberList numberList = (NumberList) obj;
        switch (i) {
            case 0: {
                int defaultFlag = ActivityNumbersList.DEFAULT_FLAG;
                KotlinIntrinsics.checkParameter(numberList, "it");
                NumbersRepository viewModel = activityNumbersList.getViewModel();
                // Only the list id is needed for deletion; the launch returns at once, and the
                // list is gone once the coroutine finishes.
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new DeleteListCoroutine(viewModel, numberList.id, null), 2);
                break;
            }
            case 1: {
                int defaultFlag = ActivityNumbersList.DEFAULT_FLAG;
                KotlinIntrinsics.checkParameter(numberList, "it");
                activityNumbersList.getClass();
                Intent intent = new Intent(activityNumbersList, (Class<?>) ActivityNumbersListEdit.class);
                // The id and name travel as extras under key_list_id and key_list_name, so the
                // edit screen has to read them under the same keys.
                intent.putExtra("key_list_id", numberList.id);
                intent.putExtra("key_list_name", numberList.name);
                activityNumbersList.startActivity(intent);
                break;
            }
            default: {
                int defaultFlag = ActivityNumbersList.DEFAULT_FLAG;
                KotlinIntrinsics.checkParameter(numberList, "it");
                NumbersRepository viewModel = activityNumbersList.getViewModel();
                CoroutineLaunchers.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), new StartCallSession(viewModel, numberList, activityNumbersList, null), 2);
                break;
            }
        }
        return unitResult;
    }
}
