package h0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

// Forwards the names the code uses to androidx DialogFragment. The real lifecycle methods call the
// minified ones (C = onResume, S = getTheme, x = onCreateView, E = onStart, G = onViewCreated);
// C (the arguments) is filled in by onCreate and E0 (the dialog) before E runs. i = getContext,
// R = dismiss, g = the child fragment manager. b0 stands for Fragment.mCalled: the real
// super.onResume() already runs, so the code only writes it.
public class u_2 extends DialogFragment {
    public Bundle C;
    public Dialog E0;
    public boolean b0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        C = getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        C();
    }

    public void C() {
    }

    @Override
    public int getTheme() {
        return S();
    }

    public int S() {
        return super.getTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container);
    }

    public View x(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onStart() {
        E0 = getDialog();
        E();
    }

    public void E() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        G(view);
    }

    public void G(View view) {
    }

    public final Context i() {
        return getContext();
    }

    public final void R(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final U_2 g() {
        return new U_2(getChildFragmentManager());
    }
}
