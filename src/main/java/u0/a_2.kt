// Minimal type for the privacy-sandbox internals copied into app/data and adservices/measurement.
package u0

/** A Topics request: the calling SDK and whether the call counts as an observation. */
open class a_2(val adsSdkName: String = "", val shouldRecordObservation: Boolean = false)
