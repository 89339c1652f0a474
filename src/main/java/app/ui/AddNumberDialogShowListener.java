/*
 * Runs when the add-number dialog appears and replaces its positive-button handler with
 * AddNumberSaveClickListener, passing along the same dialog, activity and input field.
 */
package app.ui;

import android.content.DialogInterface;

import com.auto.redial.activities.ActivityNumbersList;
import com.google.android.material.textfield.TextInputEditText;

import compat.AlertDialogHandle;

public final class AddNumberDialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialogHandle dialog;

    public final TextInputEditText input;

    public final ActivityNumbersList activity;

    public AddNumberDialogShowListener(AlertDialogHandle alertDialog, ActivityNumbersList activityNumbersList, TextInputEditText textInputEditText) {
        this.dialog = alertDialog;
        this.input = textInputEditText;
        this.activity = activityNumbersList;
    }

    /**
     * NumbersListClickListener registers this before calling show, so the swap happens before the
     * user can tap the button.
     */
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int defaultFlag = ActivityNumbersList.DEFAULT_FLAG;
        AlertDialogHandle alertDialog = this.dialog;
        // Replaces the positive button handler so an empty input keeps the dialog open.
        alertDialog.controller.positiveButton.setOnClickListener(new AddNumberSaveClickListener(alertDialog, this.activity, this.input));
    }
}
