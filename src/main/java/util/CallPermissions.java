/*
 * Static helpers around phone calls. requiredPermissions gives the list that PermissionTimer
 * checks in CALL mode, growing by ANSWER_PHONE_CALLS on API 28 and later. readResult turns a
 * contact-picker result Intent into a phone number. endCall ends the current call through
 * TelecomManager, but only when the API level and that permission allow it.
 */
package util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;

/** The call permissions the app needs, reading a picked contact's number, and ending a call. */
public final class CallPermissions {
    private CallPermissions() {
    }

    /** CALL_PHONE and READ_PHONE_STATE, plus ANSWER_PHONE_CALLS (to end calls) on API 28+. */
    public static String[] requiredPermissions() {
        // A fresh array on every call, so callers may change it. For example, API 27 gets two
        // entries and API 28 gets three.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ANSWER_PHONE_CALLS};
        }
        return new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
    }

    /** The phone number of the contact row picked with ACTION_PICK, or null if it cannot be read. */
    public static String readResult(Context context, Intent data) {
        // A null Intent, or one with no data, yields null, as a cancelled pick would.
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the cursor on every path and also accepts a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            // Only the first row is read, and an empty or null cursor leads to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // Any failure during the query is logged and then turns into a null result.
            e.printStackTrace();
        }
        return null;
    }

    /** Ends the current call where the system allows it; returns whether a call was ended. */
    @SuppressLint("MissingPermission")
    public static boolean endCall(Context context) {
        // Both conditions are checked first, because TelecomManager.endCall exists only from API
        // 28 and needs ANSWER_PHONE_CALLS.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || context.checkSelfPermission(
                Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // A missing telecom service also yields false.
        return telecomManager != null && telecomManager.endCall();
    }
}
