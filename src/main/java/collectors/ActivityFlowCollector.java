/*
 * Feeds each list a flow emits into the RecyclerView adapter of the screen collecting it, using
 * kind to choose the screen and its adapter. Any kind other than 1 goes to the edit screen, so
 * activity must match kind or the cast throws ClassCastException.
 */
package collectors;

import com.auto.redial.activities.ActivityNumbersList;
import com.auto.redial.activities.ActivityNumbersListEdit;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/** Hands each emitted list to a screen's adapter: kind 1 the saved lists, kind 2 a list's numbers. */
public final class ActivityFlowCollector implements FlowCollector<Object> {
    public final Object activity;
    public final int kind;

    public ActivityFlowCollector(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        if (kind == 1) {
            ((ActivityNumbersList) activity).numbersAdapter.submitList((List) value);
        } else {
            ((ActivityNumbersListEdit) activity).addNumberAdapter.submitList((List) value);
        }
        // Returns Unit.INSTANCE directly, so emit never suspends.
        return Unit.INSTANCE;
    }
}
