/*
 * Bundles the purchase screen's views as final public fields, set once by the constructor. No view
 * lookups happen here, so whoever builds it must already have found each view. getRoot hands back
 * the root LinearLayout for use as the content view.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_in_app_purchase (built by InAppPurchaseActivity after its own lookups).
 */
public final class ActivityInAppPurchaseBinding implements ViewBinding {
    /**
     * Public, unlike the root in the overlay binding, so callers can reach it directly as well as
     * through getRoot.
     */
    public final LinearLayout rootView;
    public final ImageView optionFourButton;
    public final Button optionOneButton;
    public final Button optionTwoButton;
    public final Button optionThreeButton;
    public final CardView rewardedVideoCard;
    public final CardView subscriptionCard;
    public final TextView descriptionText;
    public final TextView tvPrice;

    /**
     * Stores each view as given without null checks. The three option arguments are all Button, so
     * passing them in the wrong order still compiles.
     */
    public ActivityInAppPurchaseBinding(LinearLayout rootView, ImageView optionFourButton, Button optionOneButton,
            Button optionTwoButton, Button optionThreeButton, CardView rewardedVideoCard, CardView subscriptionCard,
            TextView descriptionText, TextView tvPrice) {
        this.rootView = rootView;
        this.optionFourButton = optionFourButton;
        this.optionOneButton = optionOneButton;
        this.optionTwoButton = optionTwoButton;
        this.optionThreeButton = optionThreeButton;
        this.rewardedVideoCard = rewardedVideoCard;
        this.subscriptionCard = subscriptionCard;
        this.descriptionText = descriptionText;
        this.tvPrice = tvPrice;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
