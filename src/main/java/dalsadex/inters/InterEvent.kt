/*
 * Kinds of show request that BaseInters switches on; only ShowMore carries data, the minimum gap
 * between accepted calls.
 */
package dalsadex.inters

sealed class InterEvent {
    object Immediate : InterEvent()
    object AppOpen : InterEvent()
    object Inters : InterEvent()
    object Foreground : InterEvent()
    object Next : InterEvent()
    object Back : InterEvent()
    class ShowMore(private val delayMillis: Long = 500) : InterEvent() {
        fun getDelayMillis(): Long {
            return delayMillis
        }
    }
}
