// Forwards the name the code uses to org.koin.core.definition.Kind.
package definitions;

import org.koin.core.definition.Kind;

public final class BeanKind {
    /**
     * Only the Singleton kind is exposed here; other kinds need org.koin's Kind directly.
     */
    public static final Kind Singleton = Kind.Singleton;
}
