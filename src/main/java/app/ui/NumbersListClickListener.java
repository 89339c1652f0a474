/*
 * Click handler for the numbers-list screen. Kind 0 acts like the back button, and any other kind
 * opens an add-number dialog. The dialog is built from the dialog_add_number layout with a title,
 * a cancel button and a positive button. AddNumberDialogShowListener then wires up the input check
 * once the dialog is shown.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.auto.redial.R;
import com.auto.redial.activities.ActivityNumbersList;
import com.google.android.material.textfield.TextInputEditText;

import compat.AlertBuilder;
import compat.AlertDialogHandle;

public final class NumbersListClickListener implements View.OnClickListener {

    public final int kind;

    public final ActivityNumbersList activity;

    public NumbersListClickListener(ActivityNumbersList activityNumbersList, int i) {
        this.kind = i;
        this.activity = activityNumbersList;
    }

    @Override
    public final void onClick(View view) {
        ActivityNumbersList activityNumbersList = this.activity;
        int i = this.kind;
        switch (i) {
            case 0: {
                int defaultFlag = ActivityNumbersList.DEFAULT_FLAG;
                activityNumbersList.onBackPressed();
                break;
            }
            default: {
                int defaultFlag = ActivityNumbersList.DEFAULT_FLAG;
                activityNumbersList.getClass();
                // Inflated without a parent and not attached, because the dialog builder takes the
                // view through setView.
                View viewInflate = LayoutInflater.from(activityNumbersList).inflate(R.layout.dialog_add_number, null, false);
                TextInputEditText textInputEditText = (TextInputEditText) viewInflate.findViewById(R.id.addNumberDialogEditText);
                AlertBuilder alertBuilder = new AlertBuilder(activityNumbersList);
                alertBuilder.setView(viewInflate);
                alertBuilder.setTitle(R.string.title_add_number);
                alertBuilder.setNegativeButton(R.string.cancel);
                alertBuilder.addPositiveButton();
                AlertDialogHandle alertDialog = alertBuilder.create();
                // Set before show so the listener fires for this showing; otherwise the positive
                // button would keep the handler from addPositiveButton.
                alertDialog.setOnShowListener(new AddNumberDialogShowListener(alertDialog, activityNumbersList, textInputEditText));
                alertDialog.show();
                break;
            }
        }
    }
}
