// Stand-in for the AdMost ads SDK (not served here): the listener of its start.
package admost.sdk.listener

interface AdMostInitListener {
    fun onInitCompleted()
    fun onInitFailed(errorCode: Int)
}
