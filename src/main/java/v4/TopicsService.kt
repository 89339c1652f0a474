// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package v4

import u0.a_2

/** A Topics API: [d] fetches the topics for a request. */
abstract class TopicsService {
    /**
     * The result is typed Any?, so its shape is fixed by each subclass, not here.
     */
    abstract suspend fun d(request: a_2): Any?
}
