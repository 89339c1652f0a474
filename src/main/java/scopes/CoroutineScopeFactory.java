// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package scopes;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import koinscope.KoinScope;

import org.koin.core.qualifier.Qualifier;
import org.koin.viewmodel.GetViewModelKt;

public final class CoroutineScopeFactory {
    public static CoroutineScope create(CoroutineContext context) {
        // CoroutineScope adds a Job when context has none, so cancelling the returned scope
        // cancels everything launched in it.
        return CoroutineScopeKt.CoroutineScope(context);
    }

    // Forwards to org.koin.viewmodel.GetViewModelKt.resolveViewModel (no key).
    public static ViewModel resolveViewModel(KClass kClass, ViewModelStore store, CreationExtras extras, Qualifier qualifier, KoinScope scope, Function0 parameters) {
        // With no key, repeated calls with the same class, qualifier and store give back the
        // instance already in the store. scope.scope is passed as the Koin scope that resolves
        // dependencies.
        return GetViewModelKt.resolveViewModel(kClass, store, null, extras, qualifier, scope.scope, parameters);
    }
}
