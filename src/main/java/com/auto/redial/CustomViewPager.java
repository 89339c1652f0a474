/*
 * Lets code lock the pager so that only programmatic page changes move it. While pagingEnabled is
 * false, both touch handlers return false before reaching ViewPager, so drags neither start nor
 * get intercepted. Each constructor also registers one ListenerList, which passes every scroll,
 * selection and scroll-state event on to the listeners in p0 and skips them while p0 is null.
 */
package com.auto.redial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/** A ViewPager whose swiping can be switched off, so that only code changes the page. */
public class CustomViewPager extends ViewPager {
    /**
     * Starts true, so a new pager swipes normally until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;
    // The page-change listener list under the name the code uses (ViewPager's own list is
    // private); it is created on first use and every listener in it receives the pager's events.
    public List<OnPageChangeListener> p0;

    public CustomViewPager(Context context) {
        super(context);
        addOnPageChangeListener(new ListenerList());
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ListenerList());
    }

    /** Hands each page-change event on to the listeners in p0. */
    private final class ListenerList implements OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (p0 != null) {
                for (OnPageChangeListener listener : p0) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (p0 != null) {
                for (OnPageChangeListener listener : p0) {
                    listener.onPageSelected(position);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (p0 != null) {
                for (OnPageChangeListener listener : p0) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        }
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off, the short-circuit keeps the event from ViewPager altogether, so its
        // drag state is never updated.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves touches to the pages' children, so taps on page content
        // still work while swiping is off.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
