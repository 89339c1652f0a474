/*
 * A Runnable that keeps an owner and a kind, then acts on the owner when the posted delay runs.
 * Only kind 26 does anything: it moves the intro pager forward one page.
 */
package actions;

import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;

/** Posted delayed actions. Kind 26: move the intro's pager on to the next page. */
public final class DelayedAction implements Runnable {
    private final Object owner;
    private final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26:
                // Kind 26 requires the owner to be an IntroActivity, or the cast throws
                // ClassCastException.
                IntroActivity activity = (IntroActivity) owner;
                activity.getBinding().viewPager.setCurrentItem(activity.getBinding().viewPager.getCurrentItem() + 1);
                break;
            // Any other kind makes run a no-op.
            default:
                break;
        }
    }
}
