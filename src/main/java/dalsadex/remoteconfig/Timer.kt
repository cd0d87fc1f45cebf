/*
 * Measures elapsed milliseconds between measureStart and a later measureEnd, which share one
 * file-level start time.
 */
package dalsadex.remoteconfig

private var _startMeasureTime: Long = 0

fun measureStart(onStart: (startTime: Long) -> Unit) {
    _startMeasureTime = System.currentTimeMillis()
    onStart(_startMeasureTime)
}

fun measureEnd(onComplete: (executionTime: Long) -> Unit) {
    onComplete(System.currentTimeMillis() - _startMeasureTime)
}
