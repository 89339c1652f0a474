/*
 * A Comparator that sorts NumberList by name. It is ascending when kind is 5 and reversed for any
 * other kind. compareValues puts a null name before any string, so in ascending order null sorts
 * before "A".
 */
package sorting;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import lists.NumberList;

/** Orders lists by name: kind 5 ascending, kind 6 descending. */
public final class NumberListComparator implements Comparator<NumberList> {
    public final int kind;

    public NumberListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(NumberList a, NumberList b) {
        int order = ComparisonsKt.compareValues(a.name, b.name);
        return kind == 5 ? order : -order;
    }
}
