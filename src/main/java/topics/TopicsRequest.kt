// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package topics

import u0.a_2

/**
 * Passes both arguments straight to a_2 with matching defaults and adds no state of its own.
 */
class TopicsRequest(adsSdkName: String = "", shouldRecordObservation: Boolean = false) : a_2(adsSdkName, shouldRecordObservation)
