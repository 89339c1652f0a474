package h0;

import androidx.fragment.app.FragmentManager;

// Forwards the name the code uses to androidx FragmentManager (the manager it wraps).
public final class U_2 {
    public final FragmentManager manager;

    public U_2(FragmentManager manager) {
        this.manager = manager;
    }
}
