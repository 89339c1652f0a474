// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package launchers;

import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

public final class CoroutineLaunchers {
    /** scope.async(context) { block }; bit 1 of defaults means "no context given". */
    public static Deferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // For example, defaults of 1 or 3 ignore context and use EmptyCoroutineContext, while 0 or
        // 2 pass context through as given. In both cases the block is scheduled at once.
        return BuildersKt.async(scope, (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // Unlike async, launch never reads defaults and falls back to EmptyCoroutineContext only
        // when context is null.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }

    /** module { } whose declaration block receives the module as a modules.ModuleDsl. */
    public static org.koin.core.module.Module module(kotlin.jvm.functions.Function1 declaration) {
        // The false is createdAtStart, so singles declared in this module are built on first use
        // unless they are added to its eager instances.
        return org.koin.dsl.ModuleDSLKt.module(false, module -> {
            // Each call wraps the new Koin module in a fresh ModuleDsl, so declarations made
            // through it go straight into that module. Unit is returned because the Kotlin lambda
            // expects it.
            declaration.invoke(new modules.ModuleDsl(module));
            return kotlin.Unit.INSTANCE;
        });
    }
}
