package dalsadex

import android.content.Context
import dalsadex.remoteconfig.logDebug

/**
 * The app's analytics events. The analytics service is outside code, so an event is only logged.
 */
fun logEvent(context: Context, name: String) = logDebug("event $name")
