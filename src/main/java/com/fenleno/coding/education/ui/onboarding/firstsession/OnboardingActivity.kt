/*
 * Runs the first-session onboarding on a base onboarding activity. It builds an ordered page list
 * of every Onboarding1 page, then every OnboardingPage2 page, then one loading page, and hands
 * their fragments over through getFragments. Each onPageSelected call logs a view event, updates
 * the dots indicator and the two buttons, and stores position and isLast for the continue click
 * handler. That handler either calls next() or, on the last page, records completion and calls
 * finishOnboarding.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ce.AnalyticsHelper
import ce.PreferenceHelper
import ce.ViewHelper
import com.jalvibex.dalsadex.inters.BaseInters
import com.fenleno.coding.education.R
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.ui.subscription.SelnodexPaywallActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import wc.WindowHelper
import xd.LoadingFragment
import xd.OnboardingPage2
import zc.RemoteConfig

class OnboardingActivity : com.jalvibex.dalsadex.onboarding.OnboardingActivity() {

    class PageEntry(
        val fragment: Fragment,
        val onboardingType: OnboardingType
    )

    enum class OnboardingType { Onboarding1, Onboarding2, Loading }

    private var isLastPage = false
    /**
     * Stays at -1 until the first selection, so a click before then logs page0 in the event name.
     */
    private var currentPosition = -1

    /**
     * Built once when the activity object is created, so each page keeps a single fragment
     * instance; with three Onboarding1 and two OnboardingPage2 entries, the loading page lands at
     * index 5.
     */
    private val pages = buildList {
        Onboarding1.entries.forEachIndexed { index, _ ->
            add(
                PageEntry(
                    fragment = OnboardingFragment.newInstance(index),
                    onboardingType = OnboardingType.Onboarding1
                )
            )
        }
        OnboardingPage2.entries.forEachIndexed { index, _ ->
            add(
                PageEntry(
                    fragment = Onboarding2Fragment.newInstance(index),
                    onboardingType = OnboardingType.Onboarding2
                )
            )
        }
        add(
            PageEntry(
                fragment = LoadingFragment(),
                onboardingType = OnboardingType.Loading
            )
        )
    }

    /**
     * Onboarding1 pages come first, so this group's lastIndex is also the absolute position of the
     * last Onboarding1 page.
     */
    private fun getPagesOfType(type: OnboardingType): List<PageEntry> =
        pages.filter { it.onboardingType == type }

    lateinit var continueBtn: TextView
    private lateinit var noAnswerBtn: TextView

    private lateinit var mDotsIndicator: CustomDotsIndicator

    override fun onSessionStateChanged(started: Boolean, previous: Boolean) {
        // no-op
    }

    override fun isPaywallEnabled() = RemoteConfig.getBoolean("enable_paywall")

    override fun getFragments(): List<Fragment> {
        return pages.map {
            it.fragment
        }
    }

    override fun onPageSelected(position: Int, isLast: Boolean) {
        isLastPage = isLast
        currentPosition = position
        AnalyticsHelper.logEvent(
            this@OnboardingActivity,
            "onboarding_page${currentPosition + 1}_seen"
        )

        // Dots show only for Onboarding1 pages before the last one: with four Onboarding1 pages
        // lastIndex is 3, so positions 0 to 2 show dots, matching the three dots set in onCreate,
        // and position 3 onward hides them.
        mDotsIndicator.visibility =
            if (position < 0 || position >= getPagesOfType(OnboardingType.Onboarding1).lastIndex) View.GONE else View.VISIBLE
        mDotsIndicator.setCurrentPosition(position)

        if (listOf(1, 4).contains(position + 1))
            continueBtn.run { ViewHelper.highlight(this) }

        // The last Onboarding1 page gets let_s_go, the final loading page gets explore_now, and
        // every other page gets continue_.
        continueBtn.text = when (position) {
            getPagesOfType(OnboardingType.Onboarding1).lastIndex -> getString(R.string.let_s_go)
            pages.lastIndex -> getString(R.string.explore_now)
            else -> getString(R.string.continue_)
        }

        // On OnboardingPage2 pages the continue button is hidden and noAnswerBtn is shown instead;
        // its click advances the pager by one page.
        continueBtn.isVisible = pages[position].onboardingType != OnboardingType.Onboarding2
        noAnswerBtn.isVisible = pages[position].onboardingType == OnboardingType.Onboarding2

        // On the final page the highlight fires after three seconds; lifecycleScope cancels the
        // wait if the activity is destroyed first.
        if (position == pages.lastIndex) {
            lifecycleScope.launch {
                delay(3000)
                continueBtn.run { ViewHelper.highlight(this) }
            }
        }
    }

    override fun getMainActivityClass() = MainActivity::class.java

    override fun getPaywallActivityClass() = SelnodexPaywallActivity::class.java

    override fun getInterstitial(): BaseInters<*, *>? = null

    private lateinit var newStyleLayout: ConstraintLayout

    override fun onBindFooter(context: Context, linearLayout: LinearLayout) {

    }

    /**
     * mDotsIndicator, continueBtn and noAnswerBtn are lateinit and assigned only here, so
     * onPageSelected must not run before these lookups finish.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setup(this@OnboardingActivity)

        AnalyticsHelper.logEvent(this@OnboardingActivity, "onboarding_first_started")

        newStyleLayout = findViewById<ConstraintLayout>(R.id.newStyleLayout).apply {
            visibility = View.VISIBLE
        }

        continueBtn = findViewById<TextView>(R.id.onboardingContinueBtn).apply {
            setBackgroundResource(R.drawable.btn_light)
        }

        noAnswerBtn = findViewById<TextView>(R.id.skipBtn).apply {
            setTextColor(ContextCompat.getColor(this@OnboardingActivity, R.color.onboarding_light_skip))
            setOnClickListener {
                ViewHelper.animateClick(this@apply)
                viewPager.currentItem += 1
            }
        }

        mDotsIndicator = findViewById<CustomDotsIndicator>(R.id.onboardingDotsIndicator).apply {
            // One fewer dot than Onboarding1 pages, because the last Onboarding1 page hides the
            // indicator.
            setDots(
                getPagesOfType(OnboardingType.Onboarding1).size - 1
            )
        }

        continueBtn.setOnClickListener {
            AnalyticsHelper.logEvent(
                this@OnboardingActivity,
                "onboarding_page${currentPosition + 1}_next_click"
            )
            ViewHelper.animateClick(it)

            if (isLastPage) {
                PreferenceHelper(this@OnboardingActivity).setOnboardingCompleted()

                AnalyticsHelper.logEvent(
                    this@OnboardingActivity,
                    "onboarding_first_ended"
                )

                finishOnboarding(it)
            } else next()
        }
    }
}
