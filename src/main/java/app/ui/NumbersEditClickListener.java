/*
 * Click handler for the number-list edit screen. Kind 0 acts like the back button, and any other
 * kind opens a NameInputDialogFragment whose entered name is routed back to the activity.
 */
package app.ui;

import android.view.View;

import callbacks.ActivityCallback;

import com.auto.redial.activities.ActivityNumbersListEdit;

import app.dialog.NameInputDialogFragment;

public final class NumbersEditClickListener implements View.OnClickListener {

    public final int kind;

    public final ActivityNumbersListEdit activity;

    public NumbersEditClickListener(ActivityNumbersListEdit activityNumbersListEdit, int i) {
        this.kind = i;
        this.activity = activityNumbersListEdit;
    }

    @Override
    public final void onClick(View view) {
        ActivityNumbersListEdit activityNumbersListEdit = this.activity;
        int i = this.kind;
        switch (i) {
            case 0: {
                int defaultFlag = ActivityNumbersListEdit.DEFAULT_FLAG;
                // Goes through onBackPressed so the activity's normal back handling runs instead
                // of finishing directly.
                activityNumbersListEdit.onBackPressed();
                break;
            }
            default: {
                int defaultFlag = ActivityNumbersListEdit.DEFAULT_FLAG;
                activityNumbersListEdit.getClass();
                NameInputDialogFragment nameInputDialogFragment = new NameInputDialogFragment();
                // A null tag means the fragment cannot later be found by tag. show only schedules
                // the fragment transaction, so assigning helper right after it still happens
                // before the dialog appears.
                nameInputDialogFragment.show(activityNumbersListEdit.getSupportFragmentManager(), null);
                // The helper is assigned after show is called. ActivityCallback kind 4
                // routes the entered name back to this activity.
                nameInputDialogFragment.helper = new ActivityCallback(activityNumbersListEdit, 4);
                break;
            }
        }
    }
}
