/*
 * Listens to navigation drawer events in one of two roles, fixed by the constructor used. For the
 * main activity, it attaches the drawer banner to its layout the first time the drawer opens,
 * resumes it on later openings and pauses it on close; all of this is skipped once ads are
 * removed. For a navigation view, it compares the view but changes nothing. Slide and state-change
 * events cause no work beyond a null check of the drawer view.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.auto.redial.activities.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import ads.AdViewBase;
import drawer.DrawerEvents;
import layouts.ActivityMainBinding;
import runtime.KotlinIntrinsics;

public final class DrawerListener implements DrawerEvents {
    public final KeyEvent.Callback owner;
    /**
     * 0 means the owner is a MainActivity and 1 a NavigationView; each constructor sets both
     * fields together, so the cast in each callback matches.
     */
    public final int kind;

    public DrawerListener(NavigationView navigationView) {
        this.kind = 1;
        this.owner = navigationView;
    }

    @Override
    public final void onDrawerSlide(View view, float f) {
        switch (this.kind) {
            case 0:
                KotlinIntrinsics.checkParameterNotNull(view, "drawerView");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDrawerOpened(View view) {
        int i = this.kind;
        KeyEvent.Callback callback = this.owner;
        switch (i) {
            case 0:
                KotlinIntrinsics.checkParameterNotNull(view, "drawerView");
                MainActivity mainActivity = (MainActivity) callback;
                if (!mainActivity.adsRemoved) {
                    AdView adView = mainActivity.drawerAdView;
                    if (adView != null) {
                        // A view without a parent has not been placed yet, so it is attached and
                        // the method returns without calling resume. On every later opening it
                        // already sits in the layout and is resumed instead.
                        if (adView.getParent() == null) {
                            ActivityMainBinding baseActivityProxy = mainActivity.binding;
                            if (baseActivityProxy == null) {
                                KotlinIntrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                            ((LinearLayout) baseActivityProxy.drawerAdLayout).removeAllViews();
                            ActivityMainBinding baseActivityProxy2 = mainActivity.binding;
                            if (baseActivityProxy2 != null) {
                                ((LinearLayout) baseActivityProxy2.drawerAdLayout).addView(adView);
                                return;
                            } else {
                                KotlinIntrinsics.throwUninitializedProperty("binding");
                                throw null;
                            }
                        }
                        adView.resume();
                        return;
                    }
                    return;
                }
                return;
            default:
                NavigationView navigationView = (NavigationView) callback;
                if (view == navigationView) {
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDrawerClosed(View view) {
        int i = this.kind;
        KeyEvent.Callback callback = this.owner;
        switch (i) {
            case 0:
                KotlinIntrinsics.checkParameterNotNull(view, "drawerView");
                MainActivity mainActivity = (MainActivity) callback;
                if (!mainActivity.adsRemoved) {
                    AdViewBase adView = mainActivity.drawerAdView;
                    if (adView != null) {
                        // Pausing on close pairs with the resume on open, so the banner runs only
                        // between an opening and the next closing.
                        adView.pause();
                        return;
                    }
                    return;
                }
                return;
            default:
                NavigationView navigationView = (NavigationView) callback;
                if (view == navigationView) {
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDrawerStateChanged(int i) {
    }

    public DrawerListener(MainActivity mainActivity) {
        this.kind = 0;
        this.owner = mainActivity;
    }
}
