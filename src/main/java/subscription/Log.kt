/*
 * Sends a string to Android's log under fixed info and error tags.
 */
package subscription

import android.util.Log

fun String.logInfo() {
    Log.i("EasySubscription-INFO", this)
}

fun String.logError() {
    Log.e("EasySubscription-ERROR", this)
}
