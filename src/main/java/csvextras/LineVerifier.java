// Forwards the name the code uses to com.opencsv.validators.RowValidatorAggregator (kind 4: an empty one).
package csvextras;

import com.opencsv.validators.RowValidatorAggregator;

public class LineVerifier extends RowValidatorAggregator {
    /**
     * Calls the aggregator's no-argument constructor, so it starts with no validators and accepts
     * every row.
     */
    public LineVerifier(int kind) {
    }
}
