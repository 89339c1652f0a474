/*
 * Wraps source registration as a suspend lambda: invoke passes the stored uri and optional input
 * event through handleUriEvent to impl.registerSource, suspending until it returns; a null event
 * is passed on unchanged.
 */
package adservices.measurement

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import android.view.InputEvent

suspend fun MeasurementManagerImpl.handleUriEvent(uri: Uri, event: InputEvent?) { this.impl.registerSource(uri, event) }

/** The coroutine MeasurementManagerImpl.registerSource runs (the continuation argument is always null). */
class HandleUriEventCoroutine(private val owner: MeasurementManagerImpl, private val uri: Uri, private val event: InputEvent?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.handleUriEvent(uri, event)
}
