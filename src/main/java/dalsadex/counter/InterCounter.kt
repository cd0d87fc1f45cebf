package dalsadex.counter

/**
 * Interstitial counters of this process: clicks counted against the frequency and ads shown.
 * Nothing in the program sets a no-ads period, so nothing is blocked.
 */
object InterCounter {
    private var count = 0L
    private var shown = 0

    fun getCount(): Long = count

    fun setCount(count: Long) {
        this.count = count
    }

    fun getShown(): Int = shown

    fun setShown(shown: Int) {
        this.shown = shown
    }

    fun isBlocked(): Boolean = false

    fun isDisabledForSession(): Boolean = false
}
