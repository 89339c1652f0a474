/*
 * Supplies values tied to a PermissionFragment through Kotlin's no-argument function interface,
 * either reading the fragment's argument Bundle or navigating away, depending on a fixed index.
 * Nothing is cached: each invoke reads the Bundle again or starts the activity again.
 */
package app.permission;

import kotlin.jvm.functions.Function0;

import app.dialog.PermissionType;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.auto.redial.activities.MainActivity;

import kotlin.Unit;

import java.io.Serializable;
import java.util.List;

/**
 * Supplies one of three things, chosen by index. Index 0 gives the "show_for_list" argument, 1
 * gives the "show_for" argument, and any other index opens MainActivity and returns Unit.
 */
public final class ArgumentLoader<T> implements Function0<T> {
    public final int index;
    public final PermissionFragment owner;

    public ArgumentLoader(PermissionFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final T invoke() {
        Object argument;
        switch (this.index) {
            case 0:
                int i = PermissionFragment.DEFAULT_CODE;
                Bundle bundle = owner.getArguments();
                // A fragment with no argument Bundle, a missing key, or a value of another type
                // all yield null rather than an exception.
                Serializable serializable = bundle != null ? bundle.getSerializable("show_for_list") : null;
                if (serializable instanceof List) {
                    argument = serializable;
                } else {
                    argument = null;
                }
                // Unchecked cast: T has to match the index (List for 0, PermissionType for 1, Unit
                // otherwise), or the caller fails with ClassCastException when it uses the value;
                // null passes in every case.
                return (T) (List<?>) argument;
            case 1:
                int i2 = PermissionFragment.DEFAULT_CODE;
                Bundle bundle2 = owner.getArguments();
                Serializable serializable2 = bundle2 != null ? bundle2.getSerializable("show_for") : null;
                if (serializable2 instanceof PermissionType) {
                    argument = serializable2;
                } else {
                    argument = null;
                }
                return (T) (PermissionType) argument;
            default:
                int i3 = PermissionFragment.DEFAULT_CODE;
                Context context = owner.requireContext();
                Intent intent = new Intent(context, (Class<?>) MainActivity.class);
                // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity in the task is
                // reused and brought forward with the activities above it closed, instead of a new
                // instance being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                return (T) Unit.INSTANCE;
        }
    }
}
