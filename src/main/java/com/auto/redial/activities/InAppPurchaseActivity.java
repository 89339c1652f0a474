/*
 * Shows a purchase screen. onCreate inflates the layout, confirms that each view it needs is
 * present, and builds the binding. It then fills the description from values fetched by key
 * through b_2.b() and gives each of four option buttons a PurchaseClickListener with an index from
 * 0 to 3. A BillingManager created in onCreate is kept in purchaseHelper, and onDestroy ends its
 * connection.
 */
package com.auto.redial.activities;

import B1.a_2;

import U4.b_2;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import app.ads2.BillingManager;

import com.auto.redial.R;

import databinding.ActivityInAppPurchaseBinding;

import java.util.concurrent.TimeUnit;

import listeners.SystemBarsInsetsListener;

import ui.PurchaseCallback;
import app.ui.PurchaseClickListener;

public final class InAppPurchaseActivity extends AppCompatActivity {
	    public static final int $r8$clinit;
	    // Read by the purchase screen's handlers only to initialize the class.
	    public static final int ZERO = 0;
	    /**
	     * Set only after every view lookup succeeds; all later setup in onCreate reaches views
	     * through it.
	     */
	    public ActivityInAppPurchaseBinding binding;
	    public ProgressDialog progressDialog;
	    /**
	     * Stays null until onCreate reaches the billing setup, which is why onDestroy checks it
	     * before ending the connection.
	     */
	    public BillingManager purchaseHelper;

    static {
        $r8$clinit = 0;
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
        // EdgeToEdge.enable runs before super.onCreate, ahead of any content being set.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; the root is attached later by
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.layout_in_app_purchase, null, false);
        // Holds the ID being checked, so a break out of the labeled block leaves the ID of the
        // first missing view for the error message.
        int id;
        // Every required view must be present, otherwise the exception below names the missing one.
        missingId:
        {
            id = R.id.btnClose;
            ImageView imageView = ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.buttonOptionOne;
            Button optionOneButton = ViewBindings.findChildViewById(view, id);
            if (optionOneButton == null) {
                break missingId;
            }
            id = R.id.buttonOptionTwo;
            Button optionTwoButton = ViewBindings.findChildViewById(view, id);
            if (optionTwoButton == null) {
                break missingId;
            }
            id = R.id.buttonOptionThree;
            Button optionThreeButton = ViewBindings.findChildViewById(view, id);
            if (optionThreeButton == null) {
                break missingId;
            }
            // The lottie, layoutOptions, tvTitle and tvSubtitle views are only checked for
            // presence; the binding does not receive them.
            id = R.id.lottie;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.layoutOptions;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.rewardedVideoCard;
            CardView rewardedVideoCard = ViewBindings.findChildViewById(view, id);
            if (rewardedVideoCard == null) {
                break missingId;
            }
            id = R.id.subscriptionCard;
            CardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.descriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(view, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.tvPrice;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.tvSubtitle;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a LinearLayout, or a
            // ClassCastException is thrown.
            LinearLayout root = (LinearLayout) view;
            this.binding = new ActivityInAppPurchaseBinding(root, imageView, optionOneButton, optionTwoButton,
                    optionThreeButton, rewardedVideoCard, cardView, descriptionText, textView);
            setContentView(root);
            SystemBarsInsetsListener insetsListener = new SystemBarsInsetsListener(9);
            ViewCompat.setOnApplyWindowInsetsListener(this.binding.rootView, insetsListener);
            TimeUnit timeUnit = TimeUnit.MINUTES;
            // Read only to initialize the class.
            int classInit = a_2.a;
            // The fetched value is narrowed to int, read as minutes and truncated to whole hours:
            // 90 gives 1 and 59 gives 0.
            long hours = timeUnit.toHours((int) b_2.b().c("reward_expired_after"));
            String strString = getString(R.string.upgrade_and_remove_ads_from_the_app_watch_a_o);
            String strString2 = getString(R.string.app_manager_size_unit_min);
            // Only the hours count and unit string sit inside <b>, so only that part renders bold
            // once parsed as HTML.
            String string = strString + " <b>" + hours + " " + strString2 + "</b>";
            // The flags overload of Html.fromHtml exists from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {
                this.binding.descriptionText.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY));
            } else {
                this.binding.descriptionText.setText(Html.fromHtml(string));
            }
            // A hidden card is GONE, so it takes no layout space.
            if (b_2.b().a("should_show_reward_card")) {
                View rewardedCard = this.binding.rewardedVideoCard;
                rewardedCard.setVisibility(View.VISIBLE);
            } else {
                View rewardedCard = this.binding.rewardedVideoCard;
                rewardedCard.setVisibility(View.GONE);
            }
            // The BillingManager gets the activity's lifecycle scope, so any coroutine it launches
            // there is cancelled when the activity is destroyed.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
            PurchaseCallback purchaseCallback = new PurchaseCallback(this, 0);
            this.purchaseHelper = new BillingManager(lifecycleScope, this, purchaseCallback);
            // Each option button gets its own PurchaseClickListener, and the listeners differ only
            // in the index, 0 to 3.
            this.binding.optionOneButton.setOnClickListener(new PurchaseClickListener(this, 0));
            this.binding.optionTwoButton.setOnClickListener(new PurchaseClickListener(this, 1));
            this.binding.optionThreeButton.setOnClickListener(new PurchaseClickListener(this, 2));
            this.binding.optionFourButton.setOnClickListener(new PurchaseClickListener(this, 3));
            // Returning here skips the throw below, which runs only after a break from the labeled
            // block.
            return;
        }
        // getResourceName turns the numeric ID into a readable name such as
        // com.auto.redial:id/btnClose for the error message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

	@Override
	public final void onDestroy() {
        super.onDestroy();
        // purchaseHelper stays null if onCreate never reached the billing setup, so it is checked
        // before endConnection.
        BillingManager billingManager = this.purchaseHelper;
        if (billingManager != null) {
            billingManager.endConnection();
        }
    }
}
