/*
 * Continuation frame for a suspending routine of PermissionFragment. It keeps the routine's label
 * and last resumed value, and each resume re-enters PermissionFragment.resumeStateJob with this
 * same frame.
 */
package app.permission;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FragmentStateJob extends ContinuationImpl {
    public Object result;
    public int labelState;
    public final PermissionFragment owner;
    public PermissionFragment fragment;

    public FragmentStateJob(PermissionFragment permissionFragment, Continuation continuation) {
        super(continuation);
        this.owner = permissionFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so resumeStateJob can read the value it was resumed with.
        this.result = result;
        // Mark the state machine as resumed before re-entering it
        this.labelState |= Integer.MIN_VALUE;
        return PermissionFragment.resumeStateJob(owner, this);
    }
}
