/*
 * Validates the add-number dialog's input when its positive button is tapped. Non-empty text
 * becomes a new list saved through the view model, after which the dialog closes and the reward ad
 * manager is asked to show an ad. Empty text sets a required-field error and leaves the dialog
 * open.
 */
package app.ui;

import android.view.View;

import com.auto.redial.R;
import com.auto.redial.activities.ActivityNumbersList;
import com.google.android.material.textfield.TextInputEditText;

import compat.AlertDialogHandle;

import lists.NumberList;

import app.ads2.RewardAdManager;

public final class AddNumberSaveClickListener implements View.OnClickListener {

    public final TextInputEditText input;

    public final ActivityNumbersList activity;

    public final AlertDialogHandle dialog;

    public AddNumberSaveClickListener(AlertDialogHandle alertDialog, ActivityNumbersList activityNumbersList, TextInputEditText textInputEditText) {
        this.input = textInputEditText;
        this.activity = activityNumbersList;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int defaultFlag = ActivityNumbersList.DEFAULT_FLAG;
        String string = String.valueOf(this.input.getText());
        ActivityNumbersList activityNumbersList = this.activity;
        // Only the length is tested, so whitespace such as a single space counts as a name.
        if (string.length() != 0) {
            // Count "0" and id 0L describe a new list that has no numbers yet.
            NumberList numberList = new NumberList(string, "0", 0L);
            activityNumbersList.getViewModel().insertList(numberList);
            this.dialog.dismiss();
            ((RewardAdManager) activityNumbersList.syncLazyValue$delegate.getValue()).showAd(activityNumbersList);
            return;
        }
        this.input.setError(activityNumbersList.getString(R.string.message_required));
    }
}
