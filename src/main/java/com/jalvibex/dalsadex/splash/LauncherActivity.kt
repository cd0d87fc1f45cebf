package com.jalvibex.dalsadex.splash

import admost.sdk.base.AdMost
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import dalsadex.counter.InterCounter
import app.analytics.TimeSpentTracker
import app.consent.GoogleConsentHandler
import app.onboarding.shouldShowOnboarding
import app.splash.AdInitHost
import app.splash.RepositoryModule
import app.splash.Splash
import app.splash.SplashState
import app.theme.SplashTheme
import app.ui.config.Ids
import app.ui.config.LayoutResIds
import com.adjust.sdk.Adjust
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import dalsadex.enableNoLimitsLayout
import dalsadex.inters.BaseInters
import dalsadex.inters.InterEvent
import dalsadex.remoteconfig.logDebug
import dalsadex.logEvent
import dalsadex.remoteconfig.RemoteConfig
import dalsadex.remoteconfig.measureEnd
import dalsadex.remoteconfig.measureStart
import dalsadex.remoteconfig.isNotificationIntent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.asTask
import subscription.EasySubscription

/**
 * Abstract base Activity for displaying a splash (launcher) screen with optional logic for ad initialization,
 * analytics setup, subscription checks, onboarding, and navigation to the next screen.
 *
 * This class is intended to be extended with custom behavior and UI by implementing the abstract methods.
 *
 * ### Core Responsibilities:
 * - Displays a loading screen (splash).
 * - Handles navigation to the next screen after conditions are met.
 * - Initializes Ads SDKs and analytics services with optional skipping.
 * - Manages user consent and onboarding flows.
 *
 * Make sure to override all abstract properties and functions required by the base.
 * Optional overrides are also available for more customization.
 */
@SuppressLint("CustomSplashScreen")
abstract class LauncherActivity(private val splashFormation: RepositoryModule, private val progressAnimationFile: Int, private val skipConsentDialog: Boolean, private val useDefaultLayout: Boolean, private val minimumWaitingDuration: Long) :
    AppCompatActivity(), AdInitHost{

    /**
     * The app's form: the splash shows with its loading animation; without ads there is no consent
     * to ask. The launch waits at least three seconds.
     */
    constructor(showSplash: Boolean, loadingRes: Int, adEnabled: Boolean) :
        this(RepositoryModule.MIDDLE, loadingRes, !adEnabled, showSplash, 3000L)

    /** The first screen's class when neither onboarding nor the paywall is shown. */
    abstract fun getMainActivityClass(): Class<out Activity>

    /** The splash's content. */
    abstract fun buildSplashState(): SplashState

    /** The app-open interstitial, or null for none. */
    abstract fun getInters(): BaseInters<*, *>?

    /** Whether the animated splash content is drawn over the background image. */
    open fun isSplashEnabled(): Boolean = true

    /** Where a subscriber goes from the splash. */
    open fun navigateOnSubscribedUser() {}

    /** Stops the ads of a subscriber's session. */
    open fun stopAds() {}

    /** Caches the simple class name for logging. */
    private val simpleClassName = this.javaClass.simpleName

    /** Caches the launch start time in milliseconds. */
    private val startTimeMillis = System.currentTimeMillis()

    /**
     * Returns the onboarding activity class to launch if onboarding should be shown.
     * Defaults to [getMainActivityClass].
     */
    open fun getOnboardingTargetActivity(): Class<out Activity> = getMainActivityClass()

    /**
     * Returns the paywall activity class to launch if paywall is enabled.
     * Defaults to [getMainActivityClass].
     */
    open fun getPaywallTargetActivity(): Class<out Activity> = getMainActivityClass()


    /** Resource ID of the progress animation file. */
    fun getProgressAnimationFile(): Int = progressAnimationFile

    /** Whether to skip showing the consent dialog. */
    fun isSkipConsentDialog(): Boolean = skipConsentDialog

    /**
     * This is built on first access and is used only for the background image in onCreate.
     * SplashMainContent calls buildSplashState() again for its own copy.
     */
    private val splashState: SplashState by lazy { buildSplashState() }

    fun getSplashFormation(): RepositoryModule = splashFormation

    /** Whether ads initialization is enabled; passed to the remote config initialization. */
    open fun isAdsInitEnabled(): Boolean = true

    /**
     * Determines which activity to launch next:
     * - Onboarding page (if it should be shown and is not skipped)
     * - Paywall page (if enabled)
     * - Main activity (default)
     */
    open fun selectTargetActivity(): Class<out Activity> {
        // Order matters: onboarding wins over paywall. isPaywallPageEnabled defaults to true, so
        // the main activity is reached only when a subclass overrides it.
        val targetClass = when {
            //Time to show onboarding
            shouldShowOnboarding() && !isOnboardingSkipped() -> getOnboardingTargetActivity()

            //Paywall enabled
            isPaywallPageEnabled() -> getPaywallTargetActivity()

            //Default
            else -> getMainActivityClass()
        }

        logDebug("$simpleClassName Selected target activity is: ${targetClass.simpleName}")

        return targetClass
    }

    /**
     * Initializes Clarity analytics with the provided Project ID.
     *
     * This function checks if 'clarity_project_id' is available in Firebase Remote Config.
     * If the Project ID is present, it sets up Clarity to start tracking user interactions.
     * When Adjust is enabled, its ad id is set as the Clarity custom user id.
     */
    private fun initClarity() {
        val clarityProjectId =
            RemoteConfig.getString(key = "clarity_project_id", forceToGetRemoteValue = true)
        // A blank or missing ID skips Clarity entirely, including the Adjust user-id step. The ID
        // is trimmed before use.
        if (clarityProjectId.isBlank()) return

        val config = ClarityConfig(clarityProjectId.trim())

        logDebug("$simpleClassName initClarity() ClarityConfig projectId : ${config.projectId}")

        Clarity.initialize(applicationContext, config)

        // Both Adjust callbacks are asynchronous. The custom user id is set only when Adjust
        // reports it is enabled.
        Adjust.getAdid { adjusId ->
            Adjust.isEnabled(application.applicationContext) { isEnabled ->
                logDebug("$simpleClassName initClarity() Adjust isEnable : $isEnabled")
                logDebug("$simpleClassName initClarity() Adjust adId : $adjusId")

                if (isEnabled) {
                    Clarity.setCustomUserId(adjusId)
                }
            }
        }
    }

    /** Whether the paywall page should be shown. */
    open fun isPaywallPageEnabled(): Boolean = true

    /** Whether the onboarding page should be skipped. */
    open fun isOnboardingSkipped(): Boolean = false

    /** Intent launch flags for the target activity. */
    open fun getLaunchFlags(): Int = Intent.FLAG_ACTIVITY_CLEAR_TOP

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableNoLimitsLayout()
        setContentView(LayoutResIds.activity_launcher)

        // This start is paired with Timer.measureEnd in the remote config callback, and that
        // elapsed value is what TimeSpentTracker records.
        measureStart { startTime -> logDebug("$simpleClassName FirebaseTimer startTime : $startTime")}

        // When useDefaultLayout is false, the layout is still inflated but the image and compose
        // views are left untouched.
        if (useDefaultLayout) {
            val backgroundImage = findViewById<ImageView>(Ids.backgroundImage)
            splashState.backgroundImage?.let { backgroundImage.setImageResource(it) }

            val composeView = findViewById<ComposeView>(Ids.composeView)
            // The composition is disposed with the view tree's lifecycle, not when the view is
            // detached.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            if (isSplashEnabled()) composeView.setContent {
                SplashMainContent()
            }
        }

        // Registering an enabled callback consumes the back press, so back only logs and does not
        // close the splash.
        this.onBackPressedDispatcher.addCallback {
            logDebug("$simpleClassName Pressed back button")
            logEvent("splash_back_pressed")
        }

        // The inters counter is reset at every splash launch.
        InterCounter.setCount(0)

        logEvent("splash_page_seen")

        if (isNotificationIntent(intent)) logEvent("notification_clicked")

        initClarity()

        // Remote config and consent run at the same time, AdMost starts only after both finish,
        // and AppLovin starts only after AdMost. Navigation waits for all of them. If any callback
        // never fires, its suspendCoroutine never resumes, and the splash never moves on.
        lifecycleScope.launch {
            val asyncInitFirebaseRemote = async {
                suspendCoroutine {
                    RemoteConfig.initialize(this@LauncherActivity, isAdsInitEnabled()) {
                        measureEnd { elapsed ->
                            run {
                                TimeSpentTracker(application).init(elapsed)
                                // The continuation resumes only after Timer.measureEnd reports, so
                                // the elapsed time is recorded before the AdMost step starts. A
                                // continuation must be resumed exactly once; a second resume
                                // throws IllegalStateException.
                                it.resume(Unit)
                            }
                        }
                    }
                }
            }

            asyncInitFirebaseRemote.asTask().addOnCompleteListener {
                logDebug("${simpleClassName} async init firebase remote completed: ${it.isSuccessful}")
            }

            val asyncConsentDialog = async {
                suspendCoroutine {
                    if (isSkipConsentDialog()) { it.resume(Unit) } else {
                        // The consent result sets AdMost's can-request-ads flag here, before
                        // initAdMost runs below.
                        GoogleConsentHandler.instance.askGoogleConsent(
                            this@LauncherActivity,
                            { isUserAcceptedConsent -> AdMost.getInstance().setCanRequestAds(isUserAcceptedConsent) },
                            { it.resume(Unit) }
                        )
                    }
                }
            }

            asyncConsentDialog.asTask().addOnCompleteListener {
                logEvent("consent_init_successful")
                logDebug("${simpleClassName} async consent dialog completed : ${it.isSuccessful}")
            }

            // Ad SDK initialization waits for both remote config values and the consent answer.
            awaitAll(asyncInitFirebaseRemote,asyncConsentDialog)

            val asyncInitAdmost = async {
                suspendCoroutine {
                    initAdMost { it.resume(Unit) }
                }
            }
            asyncInitAdmost.asTask().addOnCompleteListener {
                logDebug("${simpleClassName} async init admost completed : ${it.isSuccessful}")
            }

            awaitAll(asyncInitAdmost)

            val asyncInitAppLovin = async {
                suspendCoroutine {
                    initAppLovin { it.resume(Unit) }
                }
            }

            awaitAll(asyncInitAppLovin)

            asyncInitAppLovin.asTask().addOnCompleteListener {
                logDebug("${simpleClassName} async init applovin completed : ${it.isSuccessful}")
            }

            runAdsAndLaunch()
        }
    }

    /** Splash screen content; the state is built when the composition starts. */
    @Composable
    private fun SplashMainContent() {
        // The state is null until the effect below completes, so the first frames draw an empty
        // transparent surface.
        var splashContentState by remember { mutableStateOf<SplashState?>(null) }

        // A constant key runs the effect once for as long as this composable stays in the
        // composition.
        LaunchedEffect(true) {
            splashContentState = buildSplashState()
        }

        SplashTheme {
            Surface(modifier = Modifier.fillMaxSize(), color = Color.Transparent) {
                splashContentState?.let { state ->
                    Splash(
                        getSplashFormation(),
                        state.backgroundImage,
                        state.logoImage,
                        state.appName,
                        state.titleColor ?: MaterialTheme.colors.onBackground,
                        state.titleStyle,
                        state.titleSize,
                        state.titleText,
                        state.subtitleColor ?: MaterialTheme.colors.onBackground,
                        state.subtitleStyle,
                        state.subtitleSize,
                        state.subtitleText,
                        getProgressAnimationFile(),
                        state.videoRes,
                        state.logoScale
                    )
                }
            }
        }
    }

    /**
     * For subscribers, ads are stopped and nothing further in this method runs.
     */
    private fun runAdsAndLaunch() {
        /** If user has an active subscription, don't start inters */
        if (EasySubscription.isSubscribed()) {
            stopAds()
            logDebug("$simpleClassName User is subscribed so skipping app open inters and onboarding")
            logEvent("tutorial_skipped_because_subscription")
            navigateOnSubscribedUser()
            return
        }

        /** Log that the home page is seen when onboarding will not be shown */
        if (!shouldShowOnboarding()) logEvent("home_page_seen")

        /** Get the S1 inters */
        val s1Inters = getInters()

        /** Set the next activity to open after the inters */
        s1Inters?.setNextActivityClass(selectTargetActivity())

        s1Inters?.setForce(false)

        /** The control variable for launching s1 screen */
        if (s1Inters == null) launchWithDelay() else {
            s1Inters.show(InterEvent.AppOpen)
            logDebug("$simpleClassName S1 Inters is not null so app open inters will be displayed")
        }
    }

    /** Launches the target activity once the minimum waiting duration has passed */
    private fun launchWithDelay() {
        // startTimeMillis is taken when the activity is constructed, so setup time counts toward
        // the minimum wait. For example, with minimumWaitingDuration 3000 and timeSpent 1200, the
        // launch waits 1800 ms. With timeSpent 3500, requiredDelay is -500 and the launch is
        // immediate.
        val timeSpent = System.currentTimeMillis() - startTimeMillis
        val requiredDelay = minimumWaitingDuration - timeSpent

        logDebug("$simpleClassName Elapsed time for configuration: ${timeSpent} milliseconds")
        logDebug("$simpleClassName Required launch delay: ${requiredDelay} milliseconds")

        if (requiredDelay > 0) {
            logDebug("$simpleClassName Delaying launch by $requiredDelay milliseconds because of minimum wait threshold")

            // The runnable is posted to the main looper, so launchTargetActivity runs on the UI
            // thread.
            Handler(Looper.getMainLooper()).postDelayed({
                launchTargetActivity()
                logEvent("launched_with_delay")
                logDebug("$simpleClassName Target activity launched after ${requiredDelay} milliseconds")
            }, requiredDelay)
        } else {
            logDebug("$simpleClassName Starting main activity without delay because minimum delay (3 seconds) already satisfied by ${timeSpent} milliseconds")
            launchTargetActivity()
            logEvent("launched_without_delay")
        }
    }

    private fun launchTargetActivity() {
        // The target is evaluated again at launch time rather than reusing the value given to the
        // inters.
        val targetActivityClass = selectTargetActivity()

        // This event follows the same onboarding condition as selectTargetActivity.
        val analyticsEvent = when {
            shouldShowOnboarding() && !isOnboardingSkipped() -> "onboarding_page_launched"
            isPaywallPageEnabled() -> "paywall_page_launched"          // If paywall is enabled
            else -> "main_page_launched"                               // Default: no onboarding/paywall
        }

        logEvent(analyticsEvent)

        val intent = Intent(this, targetActivityClass)

        /** Add flags to the intent (e.g., for clearing activity back stack) */
        intent.addFlags(getLaunchFlags())

        /** Launch the target activity */
        startActivity(intent)

        /** Finish the current activity so it is removed from the back stack */
        finish()
    }
}
