/*
 * Returns a colour state list resource through ContextCompat, which behaves the same across API
 * levels; the given context's theme applies.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

// Forwards the name the code uses to androidx.core.content.ContextCompat.
public final class ResourceColors {
    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }
}
