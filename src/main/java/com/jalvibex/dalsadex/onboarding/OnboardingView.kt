package com.jalvibex.dalsadex.onboarding

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import dalsadex.inters.BaseInters

/**
 * Implemented by OnboardingActivity subclasses. The activity calls these hooks from onCreate and
 * from its page change listener.
 */
interface OnboardingView {

    /**
     * A null result skips setNextActivityClass, but the null is still passed on to
     * loadInterstitial.
     */
    fun getInterstitial(): BaseInters<*, *>?

    /**
     * Provide the next screen to show after onboarding finishes
     */
    fun getTargetActivity(): Class<out Activity>


    /**
     * Controls navigation-related UI state such as back / next button visibility or labels
     *
     * This method is called whenever:
     * - The interstitial loading state changes
     * - The current slide changes
     */
    fun updateNavigation(completed: Boolean, isLastSlide: Boolean)

    /**
     * Provide the list of onboarding slides
     */
    fun getSlides(): List<Fragment>

    /**
     * Called whenever the user switches to a different slide
     *
     */
    fun onSlideChanged(slideIndex: Int, isLastSlide: Boolean)

    /**
     * Show advertisement content inside the provided container
     */
    fun showAdInContainer(context: Context, linearLayout: LinearLayout)

    /**
     * Alternative target screen, used only if [isCustomTargetEnabled] returns true.
     * Defaults to [getTargetActivity].
     */
    fun getDefaultTargetActivity(): Class<out Activity> =
        getTargetActivity()

    /**
     * @return true if [getDefaultTargetActivity] should be used as the target screen
     *         for users without a subscription
     */
    fun isCustomTargetEnabled(): Boolean =
        true
}
