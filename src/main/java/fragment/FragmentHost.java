// Forwards the name the code uses to androidx.fragment.app.Fragment.
package fragment;

import androidx.fragment.app.Fragment;

public class FragmentHost extends Fragment {
    public FragmentHost() {
        super();
    }

    /**
     * Passes the layout id to Fragment, whose default onCreateView inflates it; the no-argument
     * form sets no layout.
     */
    public FragmentHost(int contentLayoutId) {
        super(contentLayoutId);
    }
}
