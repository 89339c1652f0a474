package adservices.measurement

/**
 * Suspends until impl.resume() completes and returns its result unchanged.
 */
suspend fun MeasurementManagerImpl.resume(): Any? = this.impl.resume()
