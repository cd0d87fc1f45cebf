/*
 * Thin wrappers over android.util.Log. The public functions, including a String receiver form of
 * debug logging, forward to private writers that add the fixed tags.
 */
package dalsadex.remoteconfig

import android.util.Log

/**
 * Each level writes to Logcat under its own DALSADEX_RC tag.
 */
fun logDebug(message: String) = writeDebug(message)

fun String.logDebug() {
    writeDebug(this)
}

fun logError(message: String) = writeError(message)

fun logInfo(message: String) = writeInfo(message)

private fun writeDebug(message: String) = Log.d("DALSADEX_RC - DEBUG", message)

private fun writeError(message: String) = Log.e("DALSADEX_RC - ERROR", message)

private fun writeInfo(message: String) = Log.i("DALSADEX_RC - INFO", message)
