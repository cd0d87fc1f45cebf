/*
 * Runs the runnable directly in the calling coroutine, with no dispatcher switch.
 */
package com.fenleno.coding.education.viewmodels

suspend fun runInBackground(runnable: Runnable) {
    runnable.run()
}
