/*
 * A Runnable that writes a formatted price-per-period text into the purchase screen's price view
 * when run. price and period go into the format string exactly as given, so formatting them is the
 * caller's job. Because run touches a view, it must run on the main thread.
 */
package runnables;

import com.auto.redial.R;
import com.auto.redial.activities.InAppPurchaseActivity;

/**
 * Kind 5, the only one built: shows the subscription's price and billing period on the purchase
 * screen.
 */
public final class TaskRunnable implements Runnable {
    public final InAppPurchaseActivity activity;
    public final String price;
    public final String period;
    public final int kind;

    public TaskRunnable(InAppPurchaseActivity activity, String price, String period, int kind) {
        this.activity = activity;
        this.price = price;
        this.period = period;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Needs the activity's binding to be set already when run is called.
        activity.binding.tvPrice.setText(activity.getString(R.string.price_per_period, price, period));
    }
}
