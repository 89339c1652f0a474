// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package topics

import v4.TopicsService

/** A Topics API backed by the platform TopicsManager. */
abstract class TopicsApi : TopicsService()
