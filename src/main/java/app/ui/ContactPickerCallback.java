/*
 * Handles the result of the contact picker launched from MainActivity. A successful result with
 * data is passed to CallPermissions.readResult. A number it returns fills the phone field, while
 * null puts an unable-to-read error on the phone input layout. Cancelled results and results
 * without data are ignored.
 */
package app.ui;

import activityresults.ResultCallback;

import androidx.activity.result.ActivityResult;

import util.CallPermissions;

import android.content.Intent;

import binding.ContentMainBinding;

import com.auto.redial.R;
import com.auto.redial.activities.MainActivity;

import layouts.ActivityMainBinding;

import runtime.KotlinIntrinsics;

public final class ContactPickerCallback implements ResultCallback {

    public final MainActivity activity;

    public ContactPickerCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(Object obj) {
        ActivityResult resultData = (ActivityResult) obj;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        KotlinIntrinsics.checkParameter(resultData, "result");
        // -1 is Activity.RESULT_OK; any other code, such as 0 for a cancelled pick, ends here with
        // no change.
        if (resultData.getResultCode() == -1) {
            Intent intent = resultData.getData();
            if (intent != null) {
                MainActivity mainActivity = this.activity;
                String phoneNumber = CallPermissions.readResult(mainActivity, intent);
                if (phoneNumber != null) {
                    ActivityMainBinding binding = mainActivity.binding;
                    // A null binding is not skipped: throwUninitialized raises an error naming it
                    // instead of leaving the field untouched.
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    ((ContentMainBinding) binding.contentMain).etPhoneNumber.setText(phoneNumber);
                } else {
                    ActivityMainBinding binding2 = mainActivity.binding;
                    if (binding2 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    ((ContentMainBinding) binding2.contentMain).tilPhoneNumber.setError(mainActivity.getString(R.string.message_unable_to_read_contact));
                }
            }
        }
    }
}
