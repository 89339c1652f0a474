// Forwards the name the code uses to org.koin.core.scope.Scope (a final class, so it is held and handed on).
package koinscope;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class KoinScope {
    public final Scope scope;

    public KoinScope(Scope scope) {
        this.scope = scope;
    }

    /**
     * Goes straight to Scope.get. qualifier chooses among several definitions of clazz, parameters
     * feeds the definition's lambda, and the caller casts the Object result.
     */
    public Object get(KClass clazz, Qualifier qualifier, Function0 parameters) {
        return scope.get(clazz, qualifier, parameters);
    }
}
