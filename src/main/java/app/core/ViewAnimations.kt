/*
 * View extension functions that build property animators for alpha, scale and horizontal
 * translation, each making its view VISIBLE when it starts so a hidden view can animate into
 * sight. These builders only configure and return the animator, so the caller must call start() or
 * add it to a set. animateScaleXY joins the private X and Y builders into one AnimatorSet. pulse
 * is the only function here that plays at once, through the YoYo library.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

/**
 * Fades alpha from from to to once, after delay ms, easing with a bounce.
 */
fun View.animateAlpha(
    duration: Long,
    delay: Long,
    from: Float,
    to: Float
): ObjectAnimator = ObjectAnimator.ofFloat(this,"alpha",from,to).apply {
    setDuration(duration)
    startDelay = delay
    repeatCount = 0
    repeatMode = ObjectAnimator.REVERSE
    interpolator = BounceInterpolator()
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            this@animateAlpha.visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}


/**
 * Both axes share the same values and start together. Position multiplies the delay to stagger
 * several views, so delay 100 with position 3 starts after 300 ms, and the default position 1
 * leaves the delay unchanged.
 */
fun View.animateScaleXY(
    position: Int = 1,
    duration: Long,
    delay: Long,
    from: Float = 0.2F,
    to: Float = 1.0F
): AnimatorSet = AnimatorSet().apply {
    playTogether(
        this@animateScaleXY.animateScaleX(position, duration, delay, from, to),
        this@animateScaleXY.animateScaleY(position, duration, delay, from, to)
    )
}

private fun View.animateScaleX(
    position: Int,
    duration: Long,
    delay: Long,
    from: Float,
    to: Float
): ObjectAnimator = ObjectAnimator.ofFloat(this,"scaleX",from,to).apply {
    setDuration(duration)
    // Position 0 makes the animation start with no delay.
    startDelay = delay * position
    repeatCount = 0
    repeatMode = ObjectAnimator.REVERSE
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            this@animateScaleX.visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}

private fun View.animateScaleY(
    position: Int,
    duration: Long,
    delay: Long,
    from: Float,
    to: Float
): ObjectAnimator = ObjectAnimator.ofFloat(this,"scaleY",from,to).apply {
    setDuration(duration)
    startDelay = delay * position
    repeatCount = 0
    repeatMode = ObjectAnimator.REVERSE
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            this@animateScaleY.visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}

/**
 * The default values shake the view left and right with shrinking amplitude (20, 12 and 6 px) and
 * settle at 0. ObjectAnimator spreads the 100 ms duration evenly over the seven intervals between
 * the eight values.
 */
fun View.animateTranslationX(
    duration: Long = 100L,
    delay: Long = 200L,
    vararg values: Float = floatArrayOf(0F, 20F, -20F, 12F, -12F, 6F, -6F, 0F)
): ObjectAnimator = ObjectAnimator.ofFloat(this, "translationX", *values).apply {
    setDuration(duration)
    startDelay = delay
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            this@animateTranslationX.visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}

/**
 * Starts right away: a 300 ms pulse on this view, with no returned handle for cancelling it.
 */
fun View.pulse() {
    YoYo.with(Techniques.Pulse)
        .duration(300)
        .playOn(this)
}
