/*
 * Runs a first-session onboarding flow as a pager of intro, game, game-result, question and
 * loading pages. The pages are built once in a fixed order and then trimmed by a remote,
 * comma-separated list of 1-based page numbers. Each slide change goes to onSlideChanged, which
 * stores the position and sets swipe input, the dots, and the continue and skip buttons and their
 * labels from the page's type. The continue button's enabled state goes through the view model's
 * LiveData and is applied in updateContinueButton. Type lookups rebuild the filtered list on each
 * call, and the slides come from the same list, so pager positions and lookups use one order.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import app.core.AppPreferences
import app.core.RemoteConfig
import app.core.pulse
import app.core.animateAlpha
import viewmodel.OnboardingViewModel
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.StringResourceIds
import app.resources.ViewIds
import app.prefs.setPremiumTag
import listener.QuestionPageListener
import com.jalvibex.dalsadex.onboarding.OnboardingActivity
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.ui.subscription.selnodex.SelnodexPaywallActivity
import dalsadex.enableNoLimitsLayout
import dalsadex.getDalsadexPrefs
import dalsadex.remoteconfig.logDebug
import dalsadex.logEvent
import dalsadex.markFirstEnterCompleted
import dalsadex.inters.BaseInters
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnboardingFirstActivity : OnboardingActivity(showBackButton = false, allScreenClickDuration = 500L) {

    private val tag = OnboardingFirstActivity::class.java.simpleName
    /**
     * Read once when the activity is constructed, then parsed in filterDisabledPages each time the
     * filtered list is needed.
     */
    private val disabledPages: String = RemoteConfig.DisabledOnboardingFirstSessionPages
    private lateinit var styleLayout: ConstraintLayout
    private lateinit var runCodeImage: ImageView
    private lateinit var continueButton: TextView
    private lateinit var skipButton: TextView
    private lateinit var dotsIndicator: CustomDotsIndicator
    private var isLastPage: Boolean = false
    /**
     * Stays -1 until the first onSlideChanged, so a continue click before then would log page_0.
     */
    private var pageIndex: Int = -1
    private val viewModel: OnboardingViewModel by viewModels<OnboardingViewModel>()

    // ### Create fragments ###
    private val pageItems = mutableListOf<PageItem>().apply {
        // Onboarding1 pages
        addAll(Onboarding1.entries.indices.map {
            // Intro pages are added first, so after filtering they still occupy indices 0 up to
            // their count minus one. The dots and the intro fade-in in onSlideChanged depend on
            // this order.
            PageItem(OnboardingPageFragment.newInstance(it), OnboardingType.ONBOARDING_1)
        })

        // Game pages
        addAll(List(OnboardingGame.entries.size) {
            PageItem(OnboardingGameFragment.newInstance(it), OnboardingType.ONBOARDING_GAME)
        })

        // Result pages
        addAll(List(OnboardingGameResult.entries.size) {
            PageItem(
                OnboardingResultFragment.newInstance(it),
                OnboardingType.ONBOARDING_GAME_RESULT
            )
        })

        // Question pages
        addAll(List(OnboardingQuestion.entries.size) {
            // Question pages come just before the loading page, which is the last page unless it
            // is disabled.
            PageItem(OnboardingQuestionFragment.newInstance(it), OnboardingType.ONBOARDING_QUESTION)
        })

        // Loading page
        add(PageItem(LoadingFragment(), OnboardingType.ONBOARDING_LOADING))
    }
    /**
     * Set in onCreate from the filtered list, so getPageCount returns -1 if called before then.
     */
    private var pageCount: Int = -1
    private var questionPageListener: QuestionPageListener? = null

    private fun setupViews() {
        runCodeImage = findViewById(ViewIds.imageRunCode)
        styleLayout = findViewById(ViewIds.newStyleLayout)
        styleLayout.visibility = View.VISIBLE

        continueButton = findViewById(ViewIds.onboardingContinueBtn)
        continueButton.setBackgroundResource(DrawableResources.btn_light)

        // Observe continueButton stage
        viewModel.getContinueEnabled().observe(this) { stage ->
            updateContinueButton(stage)
        }

        // The skip button is shown only on question pages, and onSlideChanged sets that.
        skipButton = findViewById<TextView>(ViewIds.skipBtn).apply {
            setTextColor(ContextCompat.getColor(this@OnboardingFirstActivity, ColorResources.onboarding_light_skip))
            setOnClickListener {
                onSkipClick(it)
            }
        }

        dotsIndicator = findViewById(ViewIds.onboardingDotsIndicator)
        // One dot for each intro page that survives filtering.
        dotsIndicator.setDots(getPagesOfType(OnboardingType.ONBOARDING_1).size)

        continueButton.setOnClickListener {
            onContinueClick(it)
        }

        // Handle back press
        onBackPressedDispatcher.addCallback(this) {
            // With this callback registered, back never closes the activity. It only moves the
            // pager or does nothing.
            handleBackPress()
        }
    }

    /**
     * A null value, before the view model has set one, leaves the button as it is. 0.4 alpha marks
     * the disabled state.
     */
    private fun updateContinueButton(stage: Boolean?) {
        if (stage != null) {
            if (stage) {
                continueButton.isEnabled = true
                continueButton.isClickable = true
                continueButton.alpha = 1.0f
            } else {
                continueButton.isEnabled = false
                continueButton.isClickable = false
                continueButton.alpha = 0.4f
            }
        }
    }

    private fun onSkipClick(view: View) {
        view.pulse()
        logDebug("$tag setItemClick() btnSkip lastIndex : ${filterDisabledPages(pageItems).lastIndex}")
        logDebug("$tag setItemClick() btnSkip pageIndex : $pageIndex")
        // On the last filtered page skip finishes onboarding; on any other page it moves one page
        // forward, whatever that page's type.
        if (filterDisabledPages(pageItems).lastIndex == pageIndex) {
            finishOnboarding(view)
        } else {
            viewPager.currentItem += 1
        }
    }

    private fun onContinueClick(view: View) {
        // The event name is 1-based, e.g. pageIndex 2 gives "onboarding_first_page_3_next_click".
        logEvent("onboarding_first_page_${pageIndex + 1}_next_click")
        view.pulse()
        if (isLastPage) {
            // The first session is marked done in the app preferences and in the library before
            // finishOnboarding runs.
            AppPreferences(this).markNotFirstSession()
            logEvent("onboarding_first_end")
            markFirstEnterCompleted(this)
            finishOnboarding(view)
        } else if (!viewPager.isFakeDragging) {
            goToNextSlide(0L)
        }
    }

    // Back steps only through the intro pages and between consecutive question pages
    private fun handleBackPress() {
        if (getPageType(viewPager.currentItem) == OnboardingType.ONBOARDING_1 && viewPager.currentItem != 0) {
            viewPager.currentItem -= 1
        } else if (getPageType(viewPager.currentItem) != OnboardingType.ONBOARDING_GAME
            && getPageType(viewPager.currentItem) != OnboardingType.ONBOARDING_GAME_RESULT
        ) {
            // From a question page, back moves only if the previous page is also a question, so
            // the first question page stays put. Game and result pages never step back.
            if (getPageType(viewPager.currentItem) == OnboardingType.ONBOARDING_QUESTION
                && getPageType(viewPager.currentItem - 1) == OnboardingType.ONBOARDING_QUESTION
            ) {
                viewPager.currentItem -= 1
            }
        } else {
            logDebug("$tag setItemClick() no back press")
        }
    }

    override fun isCustomTargetEnabled(): Boolean {
        return RemoteConfig.isOnboardingFirstSessionEnabled()
    }

    override fun getTargetActivity(): Class<out Activity> {
        return MainActivity::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableNoLimitsLayout()

        // Analytics.
        logEvent("onboarding_first_start")

        // Counted after filtering, so a remote list that disables every page gives 0 and ends
        // onboarding at once. A throwaway View stands in for the clicked view there.
        pageCount = filterDisabledPages(pageItems).size

        logDebug("$tag onCreate() disablePages : $disabledPages")
        logDebug("$tag onCreate() onboarding page.size : $pageCount")

        // Check for onboarding disabled page
        if (pageCount < 1) {
            finishOnboarding(View(this))
        }

        setupViews()
    }


    /**
     * Each entry is trimmed and parsed, and non-numbers are dropped. For example, "4, x,6" gives
     * [3, 5], and an empty string disables nothing. "0" becomes -1, which matches no page.
     */
    private fun filterDisabledPages(pages: List<PageItem>): MutableList<PageItem> {
        val disabled = disabledPages
            .split(",")
            .mapNotNull { it.trim().toIntOrNull()?.minus(1) }  // 0-based index
            .toMutableList()

        // Pages 3 and 4 are always disabled together
        val containsThree = disabled.contains(3)
        val containsFour = disabled.contains(4)

        if (containsThree && !containsFour) {
            // Example: "5" alone gives [4], so 3 is added and 1-based pages 4 and 5 both go.
            disabled.add(4)
        } else if (containsFour && !containsThree) {
            disabled.add(3)
        }

        // The indices refer to the unfiltered pageItems order, not to pager positions.
        return pages.filterIndexed { index, _ ->
            index !in disabled
        }.toMutableList()
    }

    /**
     * Pairs each fragment with its type, so filtering keeps the two together.
     */
    class PageItem(val fragment: Fragment, val type: OnboardingType)

    private fun getPagesOfType(type: OnboardingType): List<PageItem> {
        return filterDisabledPages(pageItems).filter { it.type == type }
    }

    fun getPageCount(): Int = pageCount

    private fun getPageType(index: Int): OnboardingType {
        // The index must be a valid position in the filtered list. The filter is recomputed on
        // every call.
        return filterDisabledPages(pageItems)[index].type
    }


    override fun onSlideChanged(position: Int, isLast: Boolean) {
        this.isLastPage = isLast
        this.pageIndex = position

        // Analytics
        logEvent("onboarding_first_page_${position+1}_seen")

        logDebug("$tag registerOnPageChangeCallback() isLastPage : $isLastPage")
        logDebug("$tag registerOnPageChangeCallback() pageIndex : $pageIndex")

        // Swiping is on for intro pages and for question pages after the first. It is off on game,
        // result, first-question and loading pages.
        viewPager.isUserInputEnabled = when {
            getPageType(position) == OnboardingType.ONBOARDING_1 -> {
                true
            }

            getPageType(position) == OnboardingType.ONBOARDING_GAME -> {
                false
            }

            getPageType(position) == OnboardingType.ONBOARDING_GAME_RESULT -> {
                false
            }

            getPageType(position) == OnboardingType.ONBOARDING_QUESTION && getPageType(position - 1) == OnboardingType.ONBOARDING_QUESTION -> {
                // ViewPager2 keeps its pages in an internal RecyclerView as its first child. The
                // old listener is removed before a new one is added, so at most one
                // QuestionPageListener is attached.
                val recyclerView = viewPager.getChildAt(0) as RecyclerView
                questionPageListener?.let { recyclerView.removeOnScrollListener(it) }
                questionPageListener = QuestionPageListener(this).also { recyclerView.addOnScrollListener(it) }
                true
            }

            else -> false
        }

        // The pager's surrounding layout is hidden on game, result and question pages.
        viewPagerLayout.visibility = when (getPageType(position)) {
            OnboardingType.ONBOARDING_GAME -> View.GONE
            OnboardingType.ONBOARDING_GAME_RESULT -> View.GONE
            OnboardingType.ONBOARDING_QUESTION -> View.GONE
            else -> View.VISIBLE
        }

        // Dots show only on intro positions; with three intro pages, positions 0 to 2.
        dotsIndicator.visibility = if (position in 0 until getPagesOfType(OnboardingType.ONBOARDING_1).lastIndex + 1) View.VISIBLE else View.GONE
        dotsIndicator.setCurrentPosition(position)
        runCodeImage.visibility = if (getPageType(position) == OnboardingType.ONBOARDING_GAME) View.VISIBLE else View.GONE

        // These are 1-based intro positions from the filtered intro pages, e.g. three pages give
        // 1..3. Intro slides fade the button in.
        val pages = getPagesOfType(OnboardingType.ONBOARDING_1).indices.map { it + 1 }
        if ((position + 1) in pages) {
            continueButton.animateAlpha(500, 0, 0f, 1f).start()
        }

        // Each branch sets the label and also the enabled flag, which reaches the button through
        // the observer in setupViews. Game pages start disabled.
        continueButton.text = when {
            getPageType(position) == OnboardingType.ONBOARDING_GAME -> {
                viewModel.setContinueEnabled(false)
                getString(StringResourceIds.run_the_code)
            }
            getPageType(position) == OnboardingType.ONBOARDING_GAME_RESULT -> {
                viewModel.setContinueEnabled(true)
                getString(StringResourceIds.let_s_go)
            }
            // The last page gets the "explore now" label unless it is a game or result page,
            // because earlier branches win.
            position == filterDisabledPages(pageItems).lastIndex -> {
                viewModel.setContinueEnabled(true)
                getString(StringResourceIds.explore_now)
            }
            else -> {
                viewModel.setContinueEnabled(true)
                getString(StringResourceIds._continue)
            }
        }

        // Question pages swap the continue button for the skip button.
        continueButton.visibility = if (getPageType(position) == OnboardingType.ONBOARDING_QUESTION) View.GONE else View.VISIBLE
        skipButton.visibility = if (getPageType(position) == OnboardingType.ONBOARDING_QUESTION) View.VISIBLE else View.GONE

        // On the last page the button fades in after 3 seconds. The coroutine is tied to
        // lifecycleScope, so it is cancelled if the activity is destroyed first.
        if (position == filterDisabledPages(pageItems).lastIndex) {
            lifecycleScope.launch {
                delay(3000)
                continueButton.animateAlpha(500, 0, 0f, 1f).start()
            }
        }
    }

    override fun showAdInContainer(context: Context, linearLayout: LinearLayout) {
        // Nothing to set up here
    }

    /**
     * Navigation updates from the base class are ignored here, since onSlideChanged handles the
     * controls.
     */
    override fun updateNavigation(completed: Boolean, isLast: Boolean) = Unit

    /**
     * This is the same filtered order that getPageType indexes, so slide positions match the type
     * lookups.
     */
    override fun getSlides(): List<Fragment> =
        filterDisabledPages(pageItems).map { it.fragment }


    override fun getDefaultTargetActivity(): Class<out Activity> {
        // The premium tag is written to the library preferences, where the paywall reads it, before
        // the paywall is returned as the destination.
        getDalsadexPrefs().setPremiumTag("premium_onboarding")

        // Return the Paywall activity as the final destination
        return SelnodexPaywallActivity::class.java
    }


    override fun getInterstitial(): BaseInters<*, *>? {
        // No interstitial is shown for this flow.
        return null
    }
}
