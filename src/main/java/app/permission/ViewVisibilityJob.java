/*
 * Coroutine body that hides PermissionFragment's accessibility and overlay permission sections,
 * each controlled by its own flag. It never suspends: invoke creates a fresh copy and runs it to
 * completion, returning Unit.
 */
package app.permission;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import bindings.PermissionBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.SuspendFunction2;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ViewVisibilityJob extends SuspendLambda implements SuspendFunction2 {
    /**
     * True hides the accessibility section; false leaves it as it is.
     */
    public final boolean hideFirst;
    public final PermissionFragment fragment;
    /**
     * True hides the overlay section; with both flags false, the run does nothing.
     */
    public final boolean hideSecond;

    public ViewVisibilityJob(boolean z, PermissionFragment permissionFragment, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.hideFirst = z;
        this.fragment = permissionFragment;
        this.hideSecond = z2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ViewVisibilityJob(this.hideFirst, this.fragment, this.hideSecond, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewVisibilityJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // binding is only checked for a flag that is set, so with both flags false a missing
        // binding causes no exception. With a flag set and no binding, the Kotlin
        // uninitialized-property exception is thrown.
        if (hideFirst) {
            PermissionBinding binding = fragment.binding;
            if (binding != null) {
                View accessibilityPermissions = binding.accessibilityPermissions;
                // GONE removes the view from layout, and nothing here makes it visible again.
                accessibilityPermissions.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (hideSecond) {
            PermissionBinding binding2 = fragment.binding;
            if (binding2 != null) {
                View overlayPermissions = binding2.overlayPermissions;
                overlayPermissions.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
