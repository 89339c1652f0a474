// Forwards the name the code uses to com.opencsv.validators.LineValidatorAggregator (kind 2: an empty one).
package csvsupport;

import com.opencsv.validators.LineValidatorAggregator;

public class RowProcessor extends LineValidatorAggregator {
    /**
     * Uses the aggregator's no-argument constructor, so no line validators are registered and
     * every line passes.
     */
    public RowProcessor(int kind) {
    }
}
