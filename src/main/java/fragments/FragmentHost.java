/*
 * Subclasses reach the host activity through fragmentManager only between onAttach and onDetach. A
 * new HostManager is made on every attach, so one kept across a detach still points to the old
 * activity.
 */
package fragments;

import android.content.Context;

import androidx.fragment.app.Fragment;

// Forwards the name the code uses to androidx Fragment; fragmentManager is the fragment's host
// (Fragment.mHost): set while the fragment is attached, null otherwise.
public abstract class FragmentHost extends Fragment {
    public HostManager fragmentManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireActivity succeeds here because super.onAttach has already run.
        fragmentManager = new HostManager(requireActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        fragmentManager = null;
    }
}
