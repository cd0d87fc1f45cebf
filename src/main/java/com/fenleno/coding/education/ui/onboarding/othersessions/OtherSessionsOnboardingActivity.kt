/*
 * Runs the onboarding shown on later sessions: three fragments built with indexes 0 to 2 are
 * handed to the base activity, and each page selection updates the next and skip buttons. The
 * selected position and last-page flag are stored for the click handlers. Next advances with
 * next(500L) until the last page, where it tracks an event and calls finishOnboarding; skip
 * finishes from any page. Both clicks log an analytics event naming the page as currentPosition
 * plus one.
 */
package com.fenleno.coding.education.ui.onboarding.othersessions

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import ce.AnalyticsHelper
import ce.EventTracker
import ce.ViewHelper
import com.jalvibex.dalsadex.inters.BaseInters
import com.jalvibex.dalsadex.onboarding.OnboardingActivity
import com.fenleno.coding.education.R
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.ui.subscription.SelnodexPaywallActivity
import wc.WindowHelper
import zc.RemoteConfig

class OtherSessionsOnboardingActivity : OnboardingActivity() {

    private var isLastPage = false
    /**
     * Stays at -1 until a page is selected, so an early click would log page0.
     */
    private var currentPosition = -1

    private val pages = listOf(
        OnboardingFragment.newInstance(0),
        OnboardingFragment.newInstance(1),
        OnboardingFragment.newInstance(2)
    )

    private lateinit var nextBtn: TextView
    private lateinit var skipBtn: TextView

    override fun onSessionStateChanged(started: Boolean, previous: Boolean) {
        // no-op
    }

    override fun isPaywallEnabled() = RemoteConfig.getBoolean("enable_paywall")

    override fun getFragments(): List<Fragment> {
        return pages
    }

    override fun onPageSelected(position: Int, isLast: Boolean) {
        isLastPage = isLast
        currentPosition = position

        updateNextButton(position, isLast)
        updateSkipButton(isLast)
    }

    /**
     * On the last page the label becomes start_, otherwise _next; for example, position 2 of the
     * three pages gives start_ and the third background.
     */
    private fun updateNextButton(position: Int, isLast: Boolean) {
        nextBtn.text = getString(if (isLast) R.string.start_ else R.string._next)

        val backgroundResId = when (position) {
            0 -> 2131230955
            1 -> 2131230956
            2 -> 2131230957
            else -> null
        }
        // Positions outside 0 to 2 map to null, and the button keeps whatever background it
        // already had.
        backgroundResId?.let(nextBtn::setBackgroundResource)
    }

    private fun updateSkipButton(isLast: Boolean) {
        // isInvisible hides the button while keeping its layout space, unlike a gone view.
        skipBtn.isInvisible = isLast
    }

    override fun getMainActivityClass() = MainActivity::class.java

    override fun getPaywallActivityClass() = SelnodexPaywallActivity::class.java

    override fun getInterstitial(): BaseInters<*, *>? = null

    private lateinit var oldStyleLayout: ConstraintLayout

    override fun onBindFooter(context: Context, linearLayout: LinearLayout) {

    }

    /**
     * skipBtn and nextBtn are lateinit and assigned only here, so onPageSelected must not be
     * reached before these lookups.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setup(this@OtherSessionsOnboardingActivity)

        oldStyleLayout = findViewById<ConstraintLayout>(R.id.oldStyleLayout).apply {
            visibility = View.VISIBLE
        }

        skipBtn = findViewById(R.id.onboardingSkipBtn)

        nextBtn = findViewById(R.id.onboardingNextBtn)

        nextBtn.setOnClickListener {
            AnalyticsHelper.logEvent(
                this@OtherSessionsOnboardingActivity,
                "onboarding_nextEntry_page${currentPosition + 1}_next_click"
            )
            ViewHelper.animateClick(it)

            if (isLastPage) {
                EventTracker.trackEvent("premium_onboarding_next_sessions")

                finishOnboarding(it)
            } else next(500L)
        }

        skipBtn.setOnClickListener {
            AnalyticsHelper.logEvent(
                this@OtherSessionsOnboardingActivity,
                "onboarding_nextEntry_page${currentPosition + 1}_skip_click"
            )
            EventTracker.trackEvent("premium_skip_onboarding")

            ViewHelper.animateClick(it)

            // Skip ends onboarding from any page without checking isLastPage.
            finishOnboarding(it)
        }
    }
}
