package app.ui;

import activityresults.ResultCallback;
import activityresults.ResultData;

import adsdk.CallPermissions;

import android.content.Intent;

import bindings.MainBinding;

import com.auto.redial.R;
import com.auto.redial.activities.MainActivity;

import layouts.ContentBinding;

import runtime.KotlinIntrinsics;

/**
 * Handles the contact picker result by filling the phone input with the chosen number.
 */
public final class ContactPickerCallback implements ResultCallback {

    public final MainActivity activity;

    public ContactPickerCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(Object obj) {
        ResultData resultData = (ResultData) obj;
        int defaultFlag = MainActivity.DEFAULT_FLAG;
        KotlinIntrinsics.checkParameter(resultData, "result");
        // -1 is Activity.RESULT_OK, so a cancelled pick or missing data leaves the input
        // untouched.
        if (resultData.resultCode == -1) {
            Intent intent = resultData.data;
            if (intent != null) {
                MainActivity mainActivity = this.activity;
                String phoneNumber = CallPermissions.readPhoneNumber(mainActivity, intent);
                // A contact without a readable number shows an error on the input layout instead.
                if (phoneNumber != null) {
                    MainBinding binding = mainActivity.binding;
                    // The binding must already be set when a result arrives; otherwise this
                    // throws.
                    if (binding == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    ((ContentBinding) binding.content).phoneInput.setText(phoneNumber);
                } else {
                    MainBinding binding2 = mainActivity.binding;
                    if (binding2 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    ((ContentBinding) binding2.content).phoneInputLayout.setError(mainActivity.getString(R.string.message_unable_to_read_contact));
                }
            }
        }
    }
}
