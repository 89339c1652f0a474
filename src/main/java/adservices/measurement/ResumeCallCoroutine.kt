package adservices.measurement

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until impl.getMeasurementApiStatus() completes and returns its result unchanged.
 */
suspend fun MeasurementManagerImpl.resume(): Any? = this.impl.getMeasurementApiStatus()

/** The coroutine MeasurementManagerImpl.getMeasurementApiStatus runs (the continuation argument is always null). */
class ResumeCallCoroutine(private val owner: MeasurementManagerImpl, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.resume()
}
