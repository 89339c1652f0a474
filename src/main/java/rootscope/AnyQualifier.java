// Forwards the name the code uses to ScopeRegistry.rootScopeQualifier.
package rootscope;

import org.koin.core.registry.ScopeRegistry;

import qualifiers.QualifierValue;

public final class AnyQualifier {
    /**
     * Built once at class load, so the root qualifier's value string is read at that point.
     */
    public static final QualifierValue rootScopeQualifier = new QualifierValue(ScopeRegistry.Companion.getRootScopeQualifier());
}
