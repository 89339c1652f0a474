// Stand-in for Google Play Billing internals (not served here): its immutable list, as far as the app's code uses it.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/** An immutable list over an array (immutables.FrozenList extends it). */
public class D_2<E> extends AbstractList<E> {
    private final Object[] items;

    protected D_2(Object[] items) {
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
