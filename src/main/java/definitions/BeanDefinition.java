// Forwards the name the code uses to org.koin.core.definition.BeanDefinition.
package definitions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.Kind;

import qualifiers.QualifierValue;

public final class BeanDefinition {
    public final org.koin.core.definition.BeanDefinition definition;
    public final QualifierValue qualifier;
    public final Object scopeQualifier;
    public List secondaryTypes;

    /**
     * A null QualifierValue argument throws NullPointerException at once, when its qualifier is
     * read. The definition is built with a null qualifier, so the qualifier field below is null.
     */
    public BeanDefinition(QualifierValue scopeQualifier, KClass primaryType, Function2 factory, Kind kind) {
        this.definition = new org.koin.core.definition.BeanDefinition(scopeQualifier.qualifier, primaryType, null, factory, kind, new ArrayList(), null);
        this.qualifier = definition.getQualifier() != null ? new QualifierValue(definition.getQualifier()) : null;
        this.scopeQualifier = definition.getScopeQualifier();
        // The field is not final, and reassigning it changes only this wrapper's reference, not
        // the definition's.
        this.secondaryTypes = definition.getSecondaryTypes();
    }
}
