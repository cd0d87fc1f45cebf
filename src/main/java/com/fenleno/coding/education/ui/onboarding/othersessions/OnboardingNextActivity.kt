/*
 * Runs a three-slide onboarding pager on top of OnboardingActivity, supplying the slide fragments,
 * the target screens and custom next and skip buttons. onSlideChanged stores the current position
 * and last-slide flag, and the click listeners set up in onCreate read them later. Next moves on
 * until the last slide, then sets a premium tag and finishes onboarding; skip sets a different tag
 * and finishes at once. Each click calls logEvent with the page number.
 */
package com.fenleno.coding.education.ui.onboarding.othersessions

import dalsadex.enableNoLimitsLayout
import dalsadex.getDalsadexPrefs
import dalsadex.logEvent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.jalvibex.dalsadex.onboarding.OnboardingActivity
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.ui.subscription.selnodex.SelnodexPaywallActivity
import app.core.RemoteConfig
import app.core.pulse
import dalsadex.inters.BaseInters
import app.prefs.setPremiumTag
import app.resources.DrawableResources
import app.resources.StringResourceIds
import app.resources.ViewIds

class OnboardingNextActivity : OnboardingActivity() {
  /**
   * Starts false, so a next click before any onSlideChanged advances rather than finishes.
   */
  private var lastSlide = false
  private var layout: ConstraintLayout? = null
  private lateinit var nextBtn: TextView
  private lateinit var skipBtn: TextView
  /**
   * Event names use slideIndex + 1, so position 0 logs page_1; the initial -1 would log page_0.
   */
  private var slideIndex = -1

  /**
   * Indices 0 to 2 must stay within OnboardingPageNext's entries, because the fragment looks up
   * values() with them.
   */
  override fun getSlides(): List<Fragment> =
    listOf(
      OnboardingPageFragment.newInstance(0),
      OnboardingPageFragment.newInstance(1),
      OnboardingPageFragment.newInstance(2)
    )

  private fun updateNextButton(position: Int, last: Boolean) {
    val text = getString(if (last) StringResourceIds.start_ else StringResourceIds._next)
    nextBtn.text = text
    // Each of the three positions has its own drawable; any other position gives null, which
    // leaves the current background.
    val background =
      when (position) {
        0 -> DrawableResources.btn_next_3_1
        1 -> DrawableResources.btn_next_3_2
        2 -> DrawableResources.btn_next_3_3
        else -> null
      }
    background?.let { nextBtn.setBackgroundResource(it) }
  }

  private fun updateSkipButton(last: Boolean) {
    // INVISIBLE rather than GONE keeps the skip button's space in the layout on the last slide.
    val visible: Int = if (last) View.INVISIBLE else View.VISIBLE
    skipBtn.visibility = visible
  }

  override fun onSlideChanged(position: Int, last: Boolean) {
    lastSlide = last
    slideIndex = position
    updateNextButton(position, last)
    updateSkipButton(last)
  }

  override fun getInterstitial(): BaseInters<*, *>? =
    null

  override fun getDefaultTargetActivity(): Class<out Activity> {
    return SelnodexPaywallActivity::class.java
  }

  override fun getTargetActivity(): Class<out Activity> = MainActivity::class.java

  override fun isCustomTargetEnabled(): Boolean =
    RemoteConfig.isPaywallEnabled()

  /**
   * Left empty, so no ad is placed and navigation updates are ignored.
   */
  override fun showAdInContainer(context: Context, linearLayout: LinearLayout) {}

  override fun updateNavigation(next: Boolean, prev: Boolean) {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableNoLimitsLayout()
    logEvent("onboarding_next_start")
    // This layout is made visible explicitly, because the buttons below live inside it.
    layout =
      findViewById<ConstraintLayout>(ViewIds.oldStyleLayout).apply {
        this.visibility = View.VISIBLE
      }
    skipBtn = findViewById<TextView>(ViewIds.onboardingSkipBtn)
    nextBtn =
      findViewById<TextView>(ViewIds.onboardingNextBtn).apply {
        this.setOnClickListener { view ->
          logEvent("onboarding_next_page_${slideIndex + 1}_next_click")
          view.pulse()
          if (lastSlide) {
            logEvent("onboarding_next_end")
            // Completing via next and leaving via skip store different tags, so the two outcomes
            // can be told apart.
            getDalsadexPrefs().setPremiumTag("premium_onboarding_next_session")
            finishOnboarding(view)
          } else {
            // Guards against advancing past the last index when lastSlide has not yet been set.
            if (viewPager.currentItem != getSlides().lastIndex) goToNextSlide(500L)
          }
        }
      }
    skipBtn.setOnClickListener { view: View ->
      logEvent("onboarding_next_page_${slideIndex + 1}_skip_click")
      getDalsadexPrefs().setPremiumTag("premium_onboarding_next_session_skip")
      view.pulse()
      finishOnboarding(view)
    }
  }
}
