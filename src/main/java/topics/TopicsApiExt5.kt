// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import u0.a_2

/** Topics through the platform TopicsManager (AdServices extension 5 and later). */
open class TopicsApiExt5(private val manager: TopicsManager) : TopicsApi() {
    /**
     * Suspends until TopicsManager answers. The executor runs the callback on whatever thread
     * delivers it, and the outcome receiver resumes cont with the response or with the error as an
     * exception.
     */
    override suspend fun d(request: a_2): Any? = suspendCancellableCoroutine { cont ->
        manager.getTopics(platformRequest(request), { it.run() }, cont.asOutcomeReceiver())
    }

    /**
     * Open so that the extension-4 subclass can build its request without the observation flag.
     */
    open fun platformRequest(request: a_2): GetTopicsRequest =
        GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build()
}
