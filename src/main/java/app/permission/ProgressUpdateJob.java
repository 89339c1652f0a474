/*
 * Coroutine body that updates PermissionFragment's permission buttons and hides its progress
 * overlay. It never suspends: invoke builds a fresh copy through create and runs invokeSuspend to
 * the end, returning Unit. The two captured flags choose the button labels and states. The
 * fragment's binding must already be set; otherwise the Kotlin uninitialized-property exception is
 * thrown at the first view that needs it.
 */
package app.permission;

import com.auto.redial.R;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import bindings.PermissionBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.SuspendFunction2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ProgressUpdateJob extends SuspendLambda implements SuspendFunction2 {
    /**
     * True marks the accessibility button as granted and disables it; false re-enables it with the
     * allow label.
     */
    public final boolean enabled;
    public final PermissionFragment fragment;
    /**
     * When true, the overlay button is also disabled and labelled granted, in either branch; when
     * false, it is left untouched.
     */
    public final boolean showCancel;
    /**
     * Only used to load the label strings.
     */
    public final Context context;

    public ProgressUpdateJob(boolean z, PermissionFragment permissionFragment, boolean z2, Context context, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.fragment = permissionFragment;
        this.showCancel = z2;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ProgressUpdateJob(this.enabled, this.fragment, this.showCancel, this.context, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast here and is never read by the body.
        return ((ProgressUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was started with a failure result; invoke passes Unit, so on
        // that path this passes.
        ResultKt.throwOnFailure($result);
        if (this.enabled) {
            // binding is read again before each view, so each access checks for it separately.
            PermissionBinding binding = fragment.binding;
            if (binding != null) {
                Button material_fingerprint_cancel_btn = binding.accessibilityPermissionBtn;
                material_fingerprint_cancel_btn.setEnabled(false);
                material_fingerprint_cancel_btn.setText(context.getString(R.string.permission_granted));
                PermissionBinding binding2 = fragment.binding;
                if (binding2 != null) {
                    View progressOverlay = binding2.permissionProgressBar;
                    Intrinsics.checkNotNullExpressionValue(progressOverlay, "progressOverlay");
                    // GONE hides the overlay and frees its layout space, in both branches.
                    progressOverlay.setVisibility(View.GONE);
                    if (showCancel) {
                        PermissionBinding binding3 = fragment.binding;
                        if (binding3 != null) {
                            Button material_fingerprint_cancel_btn_mode0 = binding3.overlayPermissionBtn;
                            material_fingerprint_cancel_btn_mode0.setEnabled(false);
                            material_fingerprint_cancel_btn_mode0.setText(context.getString(R.string.permission_granted));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            PermissionBinding binding4 = fragment.binding;
            if (binding4 != null) {
                Button material_fingerprint_cancel_btn2 = binding4.accessibilityPermissionBtn;
                material_fingerprint_cancel_btn2.setEnabled(true);
                material_fingerprint_cancel_btn2.setText(context.getString(R.string.permission_allow));
                PermissionBinding binding5 = fragment.binding;
                if (binding5 != null) {
                    View progressOverlay2 = binding5.permissionProgressBar;
                    Intrinsics.checkNotNullExpressionValue(progressOverlay2, "progressOverlay");
                    progressOverlay2.setVisibility(View.GONE);
                    if (showCancel) {
                        PermissionBinding binding6 = fragment.binding;
                        if (binding6 != null) {
                            Button material_fingerprint_cancel_btn_mode02 = binding6.overlayPermissionBtn;
                            material_fingerprint_cancel_btn_mode02.setEnabled(false);
                            // Even when the accessibility button is reset to allow, the overlay
                            // button is still set to granted whenever showCancel is true.
                            material_fingerprint_cancel_btn_mode02.setText(context.getString(R.string.permission_granted));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
