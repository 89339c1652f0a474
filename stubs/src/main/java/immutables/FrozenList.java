// Stand-in for Google Play Billing internals (not served here): its immutable list, as far as the app's code uses it.
package immutables;

import com.google.android.gms.internal.play_billing.D_2;

import java.util.Arrays;
import java.util.Collections;

/** The billing library's immutable list (D_2) under the name the app's code uses. */
public class FrozenList<E> extends D_2<E> {
    /** An iterator over the empty list. */
    public static final FrozenListIterator EMPTY_ITERATOR = new FrozenListIterator<>(Collections.emptyListIterator());

    protected FrozenList(Object[] items) {
        super(items);
    }

    /** The first size items of the array, as an immutable list. */
    public static <E> FrozenList<E> fromArray(int size, Object[] items) {
        return new FrozenList<>(Arrays.copyOf(items, size));
    }
}
