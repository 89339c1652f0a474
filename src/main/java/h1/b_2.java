// Minimal type for the opencsv classes TestActivity names (opencsv is on the class path).
package h1;

import com.opencsv.validators.RowValidatorAggregator;

/** opencsv RowValidatorAggregator (TestActivity passes kind 4, the empty aggregator). */
public class b_2 extends RowValidatorAggregator {
    /**
     * kind is only stored, and b_2 adds no behaviour to the aggregator it extends.
     */
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }
}
