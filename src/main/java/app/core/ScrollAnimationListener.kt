/*
 * Chains the scroll animation of ViewEffects.animateScroll: when a downward scroll ends, it starts
 * a scroll back to the top of the same view.
 */
package app.core

import android.animation.Animator
import android.widget.ScrollView

class ScrollAnimationListener(
    private val isUp: Boolean,
    private val scrollView: ScrollView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        // The upward run gets its own listener with isUp true, so the chain stops after one round
        // trip.
        if (!isUp) {
            ViewEffects.animateScroll(scrollView, true) // Scroll Up
        }
    }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
