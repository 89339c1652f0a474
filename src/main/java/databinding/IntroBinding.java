/*
 * Holds the intro screen's views as final fields fixed by the constructor, and getRoot returns the
 * ScrollView root. The pager is typed as the app's own CustomViewPager, so callers can use its
 * members without a cast.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.auto.redial.CustomViewPager;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/** View binding of activity_intro. */
public final class IntroBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton nextButton;
    public final LinearLayout dotsLayout;
    public final ConstraintLayout contentLayout;
    public final CustomViewPager viewPager;
    public final Button skipButton;
    public final TabLayout tabs;

    /**
     * Each argument goes unchecked into the field of the same name. nextButton needs a
     * MaterialButton, while skipButton takes any Button, so a plain Button fits only skipButton.
     */
    public IntroBinding(ScrollView root, MaterialButton nextButton, LinearLayout dotsLayout,
                        ConstraintLayout contentLayout, CustomViewPager viewPager, Button skipButton,
                        TabLayout tabs) {
        this.root = root;
        this.nextButton = nextButton;
        this.dotsLayout = dotsLayout;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.skipButton = skipButton;
        this.tabs = tabs;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
