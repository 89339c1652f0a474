/*
 * It extends the no-op SimpleOnPageChangeListener, so only page selection is handled, and the new
 * index goes straight to the activity.
 */
package intro;

import androidx.viewpager.widget.ViewPager;

import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;

/** Marks the selected page in the intro's dots. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final IntroActivity activity;

    public PageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateDots(position);
    }
}
