package dalsadex.remoteconfig

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo

/**
 * True for a debuggable build.
 */
internal fun Context.checkDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

/**
 * An ad is enabled by the remote-config flag named by its id; an ad without an id is not.
 */
fun isAdEnabled(adId: String?): Boolean = adId != null && RemoteConfig.getBoolean(adId)

fun isSameActivity(first: Activity?, second: Activity?): Boolean = first != null && first === second

/**
 * True for an intent that a notification of the app started; the notification marks its intent
 * with the extra "notification".
 */
fun isNotificationIntent(intent: Intent?): Boolean = intent?.getBooleanExtra("notification", false) == true

/**
 * Logs an intent that is missing, such as a launch intent the package manager could not give.
 */
fun checkIntent(intent: Intent?) {
    if (intent == null) logError("intent is null")
}
