/*
 * Holds the redial overlay's views as final references, all supplied by the constructor and fixed
 * for the binding's life. getRoot returns the root LinearLayout, which is what a caller attaches
 * to a window or parent. The other fields are for callers to update or to wire listeners to.
 * Nothing here inflates a layout or looks up a view, so the caller must pass every view from the
 * same inflated tree.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/** View binding of layout view_floating_overlay (the redial overlay); FloatingViewHelper finds the views. */
public final class ActivityBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so the root can be reached only through getRoot.
     */
    private final LinearLayout rootView;
    public final FrameLayout adViewContainer;
    public final ChipGroup chipGroupSim;
    public final AppCompatImageButton ivCall;
    public final AppCompatImageButton ivSwitchCall;
    public final AppCompatImageButton ivClose;
    public final AppCompatImageView ivMute;
    public final AppCompatImageView ivDrag;
    public final AppCompatImageView ivSpeaker;
    public final AppCompatTextView tvNumber;
    public final AppCompatTextView tvTimer;
    public final AppCompatTextView tvCount;
    public final AppCompatTextView tvAttempt;

    /**
     * Arguments are stored as given with no null checks. Views passed into the wrong slots are not
     * caught, because several slots share a type: ivCall, ivSwitchCall and ivClose are all
     * AppCompatImageButton.
     */
    public ActivityBinding(LinearLayout rootView, FrameLayout adViewContainer, ChipGroup chipGroupSim,
                           AppCompatImageButton ivCall, AppCompatImageButton ivSwitchCall,
                           AppCompatImageButton ivClose, AppCompatImageView ivMute,
                           AppCompatImageView ivDrag, AppCompatImageView ivSpeaker,
                           AppCompatTextView tvNumber, AppCompatTextView tvTimer,
                           AppCompatTextView tvCount, AppCompatTextView tvAttempt) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.chipGroupSim = chipGroupSim;
        this.ivCall = ivCall;
        this.ivSwitchCall = ivSwitchCall;
        this.ivClose = ivClose;
        this.ivMute = ivMute;
        this.ivDrag = ivDrag;
        this.ivSpeaker = ivSpeaker;
        this.tvNumber = tvNumber;
        this.tvTimer = tvTimer;
        this.tvCount = tvCount;
        this.tvAttempt = tvAttempt;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
