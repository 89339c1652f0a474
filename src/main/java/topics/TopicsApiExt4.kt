// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import u0.a_2

/** Topics on AdServices extension 4, which cannot leave a call unrecorded. */
class TopicsApiExt4(manager: TopicsManager) : TopicsApiExt5(manager) {
    /**
     * Builds the request without setShouldRecordObservation, so request.shouldRecordObservation is
     * ignored and the platform's default applies.
     */
    override fun platformRequest(request: a_2): GetTopicsRequest =
        GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
}
