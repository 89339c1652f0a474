/*
 * Supplies the lazily computed values of PermissionDialogFragment, with kind choosing which one.
 * Kind 0 returns the "show_for_list" argument as a List, and kind 1 returns the "show_for"
 * argument as a PermissionType. Any other kind returns source cast to n6.a_2.
 */
package app.dialog;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.List;

public final class ValueProvider implements Function0<Object> {
    public final int kind;
    public final Object source;

    public ValueProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0: {
                PermissionDialogFragment fragment = (PermissionDialogFragment) source;
                int companion = PermissionDialogFragment.Companion;
                Bundle arguments = fragment.getArguments();
                Serializable value;
                // getArguments() returns null when the fragment was created without setArguments.
                if (arguments != null) {
                    value = arguments.getSerializable("show_for_list");
                } else {
                    value = null;
                }
                // Missing arguments, a missing key or a value of another type all yield null
                // rather than throwing, and PermissionCheckJob then skips that check.
                return value instanceof List ? (List) value : null;
            }
            case 1: {
                PermissionDialogFragment fragment = (PermissionDialogFragment) source;
                int companion = PermissionDialogFragment.Companion;
                Bundle arguments = fragment.getArguments();
                Serializable value;
                if (arguments != null) {
                    value = arguments.getSerializable("show_for");
                } else {
                    value = null;
                }
                return value instanceof PermissionType ? (PermissionType) value : null;
            }
            default:
                return (n6.a_2) source;
        }
    }
}
