// Forwards the name the code uses to org.koin.core.qualifier.Qualifier.
package qualifiers;

import org.koin.core.qualifier.Qualifier;

public final class QualifierValue {
    public final Qualifier qualifier;
    public final String value;

    public QualifierValue(Qualifier qualifier) {
        this.qualifier = qualifier;
        // qualifier must be non-null because its value is read here, and value is taken once and
        // never refreshed.
        this.value = qualifier.getValue();
    }

    @Override
    public String toString() {
        // The text comes from the wrapped qualifier, not from value.
        return qualifier.toString();
    }
}
