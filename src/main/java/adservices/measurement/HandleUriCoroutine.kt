/*
 * Wraps trigger registration as a suspend lambda: invoke forwards the stored uri through the
 * handleUri extension to impl.registerTrigger and suspends until that call returns.
 */
package adservices.measurement

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.net.Uri

suspend fun MeasurementManagerImpl.handleUri(uri: Uri) { this.impl.registerTrigger(uri) }

/** The coroutine MeasurementManagerImpl.registerTrigger runs (the continuation argument is always null). */
class HandleUriCoroutine(private val owner: MeasurementManagerImpl, private val uri: Uri, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.handleUri(uri)
}
