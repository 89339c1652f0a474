/*
 * Coroutine body launched from PermissionDialogFragment.onResume. a builds a new job bound to the
 * same host, and f chains a and o. o reads the host's two lazily parsed arguments, a single
 * PermissionType and a list of them. Enum ordinals select the check: CALL uses EasyPermissions
 * with CallPermissions.requiredPermissions, OVERLAY uses Settings.canDrawOverlays, and SELF_CHECK
 * uses PermissionChecks.hasAllPermissions.
 */
package app.dialog;

import B5.p_2;

import android.provider.Settings;
import android.util.Log;

import checks.PermissionChecks;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import pub.devrel.easypermissions.EasyPermissions;

import u5.d_2;

import util.CallPermissions;

import w5.g_2;

/**
 * Re-checks the permissions named in the host's arguments and dismisses the host
 * once they are granted.
 */
public final class PermissionCheckJob extends g_2 implements p_2 {
    public final PermissionDialogFragment host;

    public PermissionCheckJob(PermissionDialogFragment host, d_2 completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public final d_2 a(Object value, d_2 completion) {
        return new PermissionCheckJob(this.host, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        // Each invocation builds a fresh job and runs it with Unit.INSTANCE as the result.
        return ((PermissionCheckJob) this.a(p1, (d_2) p2)).o(Unit.INSTANCE);
    }

    @Override
    public final Object o(Object result) {
        // A failure result passed in is rethrown here before any check runs.
        ResultKt.throwOnFailure(result);
        // The single type and the list are both checked; when both are set, dismiss() can be
        // called twice.
        PermissionType permissionType = (PermissionType) this.host.permissionType.getValue();
        // A missing or wrongly typed "show_for" argument gives null and skips this switch.
        if (permissionType != null) {
            switch (permissionType.ordinal()) {
                case 0:
                    if (EasyPermissions.hasPermissions(this.host.getContext(), CallPermissions.requiredPermissions())) {
                        this.host.dismiss();
                    }

                    break;
                case 1:
                    if (Settings.canDrawOverlays(this.host.getContext())) {
                        this.host.dismiss();
                    }

                    break;
                case 2:
                    Log.e("askdjkjds", "SELF_CHECK");
                    if (PermissionChecks.hasAllPermissions(this.host.getContext())) {
                        Log.e("askdjkjds", "hasAllPermissions");
                        this.host.dismiss();
                    }
            }
        }

        // An empty list leaves hasAll true, so the host is dismissed.
        List<PermissionType> permissionsList = (List) this.host.permissionsList.getValue();
        if (permissionsList != null) {
            // Every list entry must pass. With [CALL, OVERLAY], granted call permissions but no
            // overlay access set hasAll to false and the dialog stays.
            boolean hasAll = true;

            for (PermissionType type : permissionsList) {
                switch (type.ordinal()) {
                    case 0:
                        if (!EasyPermissions.hasPermissions(this.host.getContext(), CallPermissions.requiredPermissions())) {
                            hasAll = false;
                        }

                        break;
                    case 1:
                        if (!Settings.canDrawOverlays(this.host.getContext())) {
                            hasAll = false;
                        }

                        break;
                    case 2:
                        // SELF_CHECK is accepted only as the single value; in the list it throws,
                        // even after earlier entries were checked.
                        throw new RuntimeException("Not allowed to pass this in list. Use single value constructor for this purpose");
                }
            }

            if (hasAll) {
                this.host.dismiss();
            }
        }

        return Unit.INSTANCE;
    }
}
