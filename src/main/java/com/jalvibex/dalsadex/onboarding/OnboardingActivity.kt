package com.jalvibex.dalsadex.onboarding

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.onboarding.Bootstrap
import app.onboarding.InterstitialController
import app.onboarding.OnboardingPagerAdapter
import app.onboarding.isRtlLocale
import app.onboarding.recordOnboardingShown
import app.onboarding.SlidePageChangeListener
import app.ui.config.Ids
import app.ui.config.LayoutResIds
import com.google.firebase.analytics.FirebaseAnalytics
import dalsadex.inters.BaseInters
import dalsadex.remoteconfig.logDebug
import kotlin.properties.Delegates
import subscription.EasySubscription

/**
 * Base activity used to implement a configurable onboarding flow.
 *
 * This class manages onboarding state, slide navigation, user interactions,
 * advertisement integration, and transition to the final application screen.
 *
 * When navigating to [getTargetActivityClass], the activity may be the one declared
 * via [getTargetActivity] or another one depending on provided conditions.
 *
 * Designed to be extended by concrete onboarding implementations.
 *
 * @param hideCommonContainer Whether to hide the common UI container
 * @param eventPrefix Prefix of the analytics event logged for each viewed slide
 * @param allScreenClick If true, clicking anywhere on the screen moves to the next slide
 * @param showBackButton Whether to show the back button on slides after the first one
 */
abstract class OnboardingActivity(
    private val hideCommonContainer: Boolean = false,
    private val eventPrefix: String = "onboarding_",
    private val allScreenClick: Boolean = true,
    private val allScreenClickDuration: Long = 0L,
    private val showBackButton: Boolean = false,
) : AppCompatActivity(), OnboardingView {

    lateinit var viewPager: ViewPager2
    lateinit var viewPagerLayout: View
    private lateinit var btnBack: ImageView
    private val interstitialLoader = InterstitialController()

    private val screenName = this::class.java.simpleName

    private val slideList: List<Fragment> by lazy {
        getSlides()
    }

    /**
     * Observes changes to [onboardingIntersLoadingCompleted] to update navigation UI
     * (e.g. back button visibility, next/finish button label).
     */
    private var onboardingIntersLoadingCompleted: Boolean by Delegates.observable(false) { _, _, newCompleted ->
        updateNavigation(newCompleted, slideList.lastIndex == viewPager.currentItem)
    }

    private var trackedSlides = HashSet<Int>()

    /**
     * Page change listener responsible for tracking slide views and handing
     * slide-specific behavior back to the activity implementation.
     */
    private val pageChangeListener: SlidePageChangeListener by lazy {
        SlidePageChangeListener { pageNumber ->
            if (!trackedSlides.contains(pageNumber)) {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("$eventPrefix${pageNumber + 1}", null)
                trackedSlides.add(pageNumber)
            }

            // btnBack is a lateinit assigned in setupViews, which runs before this listener is
            // registered.
            btnBack.visibility = if (showBackButton && pageNumber > 0) View.VISIBLE else View.GONE

            val isLastSlide = slideList.lastIndex == pageNumber
            updateNavigation(onboardingIntersLoadingCompleted, isLastSlide)
            onSlideChanged(pageNumber, isLastSlide)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        recordOnboardingShown(this)

        setContentView(LayoutResIds.activity_onboarding)
        setupViews()
        viewPager.apply {
            adapter =
                OnboardingPagerAdapter(slideList, supportFragmentManager, lifecycle)


            registerOnPageChangeCallback(pageChangeListener)
        }

        loadInterstitial(
            this,
            getInterstitial()?.apply {
                // The target is chosen once here, using the subscription state at creation time.
                setNextActivityClass(getTargetActivityClass())
            },
            loadingCompleted = { onboardingIntersLoadingCompleted = true })

        val container = findViewById<LinearLayout>(Ids.onboarding_ad_container)

        // findViewById returns null if the layout has no ad container, and then no ad is shown.
        container?.let { showAdInContainer(this, it) }


    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is a lazy single instance, so the same object that was registered is
        // removed here.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    /**
     * Such as ViewPager2, Buttons, etc.
     */
    private fun setupViews() {
        viewPager = findViewById(Ids.view_pager)
        viewPagerLayout = findViewById(Ids.view_pager_layout)
        btnBack = findViewById(Ids.btn_back)
        // With allScreenClick, the overlay takes the taps and swiping is turned off, so slides
        // move only through goToNextSlide.
        viewPagerLayout.visibility = if (allScreenClick) View.VISIBLE else View.GONE
        viewPager.isUserInputEnabled = !allScreenClick

        findViewById<View>(Ids.onboarding_common).visibility =
            if (hideCommonContainer) View.GONE else View.VISIBLE

        setItemClick()
    }

    /**
     * Called after the back button has been pressed repeatedly on the first slide.
     */
    private fun openNextScreen() {
        Bootstrap.initialize(this)
    }

    private fun startTargetActivity() {
        val intent = Intent(this, getTargetActivityClass())
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing target instance in the task and drops the
        // activities above it. onBeforeFinish runs after the start and before finish.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        onBeforeFinish()
        finish()
    }

    /**
     * Chooses the target activity: subscribers always get [getTargetActivity],
     * others get [getDefaultTargetActivity] when [isCustomTargetEnabled] returns true.
     */
    private fun getTargetActivityClass(): Class<out Activity> {
        // Subscription is checked first, so isCustomTargetEnabled applies only to non-subscribers.
        return when {
            EasySubscription.isSubscribed() -> getTargetActivity()
            isCustomTargetEnabled() -> getDefaultTargetActivity()
            else -> getTargetActivity()
        }
    }

    private fun setItemClick() {
        viewPagerLayout.apply {
            setOnClickListener {
                logDebug("${screenName} viewPagerLayout click")
                if (allScreenClick) goToNextSlide(allScreenClickDuration)
            }
        }


        var backPressCount = 0
        onBackPressedDispatcher.addCallback(this) {

            val currentPosition = viewPager.currentItem
            if (currentPosition != 0) {
                viewPager.currentItem = currentPosition - 1
            } else {
                logDebug("${screenName} setItemClick() backPressCount : $backPressCount")
                // On the first slide, every 11th press calls openNextScreen and the count starts
                // over. On other slides, a press goes back one page and does not change the count.
                backPressCount++
                if (backPressCount >= 11) {
                    openNextScreen()
                    backPressCount = 0
                }
            }

            FirebaseAnalytics.getInstance(this@OnboardingActivity)
                .logEvent("onboarding_back_pressed", null)
        }
    }

    /**
     * Smooth scroll using animation with fake drag
     */
    private fun scrollToPage(viewPager: ViewPager2, targetItem: Int, durationMillis: Long) {
        // A zero or negative duration falls back to ViewPager2's built-in smooth scroll.
        if (durationMillis > 0) {
            animateToPage(viewPager, targetItem, durationMillis)
        } else {
            viewPager.setCurrentItem(targetItem, true)
        }
    }

    /**
     * Fake dragging with animation for smooth scrolling
     */
    private fun animateToPage(viewPager: ViewPager2, targetItem: Int, durationMillis: Long) {
        val isRtl = isRtlLocale()

        val start = viewPager.currentItem

        // In RTL, the adapter is notified of a data change before the fake drag starts.
        if (isRtl) {
            // In RTL, refresh the adapter before fake dragging.
            viewPager.adapter?.notifyDataSetChanged()
        }

        val rtlFactor = if (isRtl) -1 else 1

        // The value runs from 0 to the full pixel distance, and each frame drags by minus the
        // change since the last frame. With width 1080 going from page 1 to 2, it runs 0..1080 and
        // drags -1080 px in total, which is one page forward. RTL flips the sign.
        ValueAnimator.ofInt(
            0,
            (viewPager.width * (targetItem - viewPager.currentItem)) * rtlFactor
        ).apply {
            var previousValue = 0

            // Update animation handling fake drag
            addUpdateListener { valueAnimator ->
                val currentValue = valueAnimator.animatedValue as Int
                viewPager.fakeDragBy(-(currentValue - previousValue).toFloat())
                previousValue = currentValue
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    viewPager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewPager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })

            interpolator = AccelerateInterpolator()
            duration = durationMillis
            start()
        }
    }


    /**
     * Moves to the next slide, animated over [animationDuration] when it is positive
     */
    fun goToNextSlide(animationDuration: Long) {
        val currentItem = viewPager.currentItem

        // On the last slide this does nothing. Finishing is handled by finishOnboarding.
        if (currentItem < slideList.lastIndex) {
            scrollToPage(viewPager, currentItem + 1, animationDuration)
        }
    }

    /**
     * Called right before the activity finishes after starting the target screen;
     * override for cleanup work if needed
     */
    open fun onBeforeFinish() {}

    fun finishOnboarding(button: View) {
        FirebaseAnalytics.getInstance(this)
            .logEvent("tutorial_last_page_button_clicked", null)
        // The button is disabled first so that repeated taps cannot start the target screen more
        // than once.
        button.apply {
            isEnabled = false
            isClickable = false
            isActivated = false
        }

        // Subscribers go straight to the target screen without an interstitial.
        if (EasySubscription.isSubscribed()) {
            startTargetActivity()
        } else showInterstitialThen(::startTargetActivity)

    }

    /**
     * Shows the interstitial; [onS2IntersNotExist] is passed on for the case that none exists
     */
    open fun showInterstitialThen(onS2IntersNotExist: () -> Unit) {
        interstitialLoader.showInterstitialOrElse(onS2IntersNotExist)
    }

    open fun loadInterstitial(
        context: Context,
        s2Inters: BaseInters<*, *>?,
        loadingCompleted: () -> Unit
    ) {
        interstitialLoader.showInterstitial(context, s2Inters, loadingCompleted)
    }
}
