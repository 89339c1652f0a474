package adservices.measurement

import android.net.Uri
import android.view.InputEvent

/**
 * Handling a URI with an input event registers it as a source through impl.
 */
suspend fun MeasurementManagerImpl.handleUriEvent(uri: Uri, event: InputEvent): Unit = this.impl.registerSource(uri, event)
