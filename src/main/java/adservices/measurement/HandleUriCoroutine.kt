package adservices.measurement

import android.net.Uri

/**
 * Handling a URI without an input event registers it as a trigger.
 */
suspend fun MeasurementManagerImpl.handleUri(uri: Uri): Unit = this.impl.registerTrigger(uri)
