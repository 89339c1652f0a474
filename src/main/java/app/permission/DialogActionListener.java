/*
 * Dialog button listener whose action is chosen by mode, and the meaning of payload depends on
 * that mode. Mode 0 sends the user to this app's system details page from a
 * PermissionSetupFragment and shows a toast. Mode 1 records the clicked index in an AtomicInteger,
 * and mode 2 dismisses an OverlayHandle. Any other mode opens a fixed help page through
 * OverlayLauncher, using payload as the Context. A payload of the wrong type for its mode fails
 * with ClassCastException on click, not at construction.
 */
package app.permission;

import com.auto.redial.R;
import support.OverlayHandle;
import support.OverlayLauncher;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ads.AdsModule;

import fragments.HostManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object payload;

    /**
     * Fixes mode 3, which falls to the default branch, so this Context is the one the help page
     * opens with.
     */
    public DialogActionListener(Context payload) {
        this.mode = 3;
        this.payload = payload;
    }

    public DialogActionListener(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                PermissionSetupFragment permissionSetupFragment = (PermissionSetupFragment) payload;
                intent.setData(Uri.fromParts("package", permissionSetupFragment.requireContext().getPackageName(), null));
                Toast.makeText(permissionSetupFragment.requireContext(), permissionSetupFragment.getString(R.string.toast_enable_permissions_in_settings), Toast.LENGTH_LONG).show();
                HostManager fragmentManager = permissionSetupFragment.fragmentManager;
                // A detached fragment has no fragmentManager; the click then throws, after the
                // toast has already been shown, instead of launching settings.
                if (fragmentManager == null) {
                    throw new IllegalStateException("Fragment " + permissionSetupFragment + " not attached to Activity");
                }
                fragmentManager.startActivityFromFragment(permissionSetupFragment, intent, -1);
                return;
            case 1:
                ((AtomicInteger) payload).set(which);
                return;
            case 2:
                ((OverlayHandle) payload).dismissOverlay();
                return;
            default:
                OverlayLauncher overlayLauncher = AdsModule.INSTANCE.overlayLauncher;
                Uri uri = Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push");
                OverlayLauncher.openUrl(uri, (Context) payload);
                return;
        }
    }
}
