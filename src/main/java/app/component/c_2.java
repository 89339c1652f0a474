// Minimal type for the opencsv classes TestActivity names (opencsv is on the class path).
package app.component;

import com.opencsv.validators.LineValidatorAggregator;

/** opencsv LineValidatorAggregator (TestActivity passes kind 2, the empty aggregator). */
public class c_2 extends LineValidatorAggregator {
    /**
     * The aggregator is built by the superclass's no-argument constructor, so kind only tags the
     * instance and does not change how lines are validated.
     */
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }
}
