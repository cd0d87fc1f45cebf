/*
 * Callbacks for an ad that is disabled, timed out or skipped for subscribers.
 */
package dalsadex.inters

interface InterListener {
    fun onDisabled()
    fun onTimeout()
    fun onSubscribed()
}
