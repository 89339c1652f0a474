package P;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

// Forwards the name the code uses to androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener (l).
public final class F_2 {
    private F_2() {
    }

    public static void l(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
