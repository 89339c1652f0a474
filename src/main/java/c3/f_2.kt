package c3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Forwards the names the code uses to kotlinx.coroutines' launch (i) and withContext (r).
// A null context in i is the default one (the caller's mask marks it as defaulted).
object f_2 {
    @JvmStatic
    fun i(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    suspend fun <T> r(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
}
