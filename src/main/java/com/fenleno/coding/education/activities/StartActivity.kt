/*
 * Defines the app's launcher screen as a LauncherActivity subclass that supplies the splash
 * appearance, the ad setup hooks and the activities to open. The target activity depends on
 * RemoteConfig flags and the first-session flag in AppPreferences. Subscribed users are routed by
 * DownloadHelper.onboardingQuizAvailable. onCreate initializes DownloadHelper, starts loading the
 * global paywall, maps its configuration events to analytics event ids, and builds a VideoPlayer
 * on the player view. The lifecycle methods then play and release the splash video on the same
 * API-level split as PlayerActivity.
 */
package com.fenleno.coding.education.activities

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.splash.SplashState
import ads.AdMostInitializer
import androidx.compose.ui.unit.sp
import admost.sdk.listener.AdMostInitListener
import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.media3.ui.PlayerView
import app.core.AppPreferences
import app.core.RemoteConfig
import app.core.VideoPlayer
import app.download.DownloadHelper
import app.paywall.PaywallEvent
import app.paywall.PaywallManager
import app.resources.DrawableResources
import app.resources.RawIds
import app.resources.StringResourceIds
import app.resources.ViewIds
import com.selnodex.models.SelnodexPaywallProduct
import com.fenleno.coding.education.ui.onboarding.premium.OnboardingPremiumActivity
import com.fenleno.coding.education.ui.subscription.selnodex.SelnodexPaywallActivity
import dalsadex.inters.BaseInters
import app.core.ViewEffects
import dalsadex.remoteconfig.logDebug
import dalsadex.logEvent
import dalsadex.getDalsadexPrefs
import splash.FontIds
import com.jalvibex.dalsadex.splash.LauncherActivity
import app.prefs.setPremiumTag
import theme.White

class StartActivity : LauncherActivity(showSplash = true,
                                         loadingRes = RawIds.loading_bar,
                                         adEnabled = false) {

    private lateinit var videoPlayerUtils: VideoPlayer

    /**
     * AppPreferences is created on first read rather than during construction, when the activity
     * is not yet attached to a context.
     */
    private val videoUtilsLazy = lazy {
        AppPreferences(
            this
        )
    }
    private val videoUtils: AppPreferences by videoUtilsLazy
    private val tag = StartActivity::class.java.simpleName

    /**
     * Built from resource ids and a fixed 30 sp bold title, so the splash look does not depend on
     * remote config.
     */
    override fun buildSplashState(): SplashState {
        return SplashState(
            backgroundImage = DrawableResources.splash_bg,
            logoImage = DrawableResources.splash_icon,
            appName = StringResourceIds.app_name,
            titleColor = White,
            titleStyle = FontFamily(Font(FontIds.base_font_bold)),
            titleSize = 30.sp,
            videoRes = RawIds.splash_bg_video
        )
    }

    override fun navigateOnSubscribedUser() {
        logDebug("$tag navigateOnSubscribedUser() CONTENTS NAVIGATE ON SUBSCRIBED USER ")
        val isPremiumLive = DownloadHelper.onboardingQuizAvailable

        // Observed with this activity as lifecycle owner. Null values are skipped, so navigation
        // waits for a real Boolean, and each later non-null value navigates again. For example,
        // true opens OnboardingPremiumActivity and false opens MainActivity.
        isPremiumLive.observe(this) { isPremium ->
            if (isPremium != null) {
                if (isPremium) {
                    ViewEffects.navigateActivity(this, OnboardingPremiumActivity::class.java)
                } else {
                    ViewEffects.navigateActivity(this, MainActivity::class.java)
                }
            }
        }
    }

    /**
     * The paywall switch comes straight from remote config, while the splash hook always reports
     * disabled.
     */
    override fun isPaywallPageEnabled(): Boolean = RemoteConfig.isPaywallEnabled()
    override fun isSplashEnabled(): Boolean = false

    /**
     * Returning null supplies no interstitial ad.
     */
    override fun getInters(): BaseInters<*, *>? = null

    override fun getOnboardingTargetActivity(): Class<out Activity> {
        logDebug("$tag getOnboardingActivity() ENABLE_ONBOARDING_FIRST_SESSION : ${RemoteConfig.isOnboardingFirstSessionEnabled()}")
        logDebug("$tag getOnboardingActivity() ENABLE_ONBOARDING_NEXT_SESSION : ${RemoteConfig.isOnboardingNextSessionEnabled()}")
        logDebug("$tag getOnboardingActivity() ENABLE_PAYWALL : ${RemoteConfig.isPaywallEnabled()}")
        // The branches are checked in order, so the first match wins. With both onboarding flags
        // on, a first session gets OnboardingFirstActivity and any later session gets
        // OnboardingNextActivity. With neither onboarding flag on but the paywall on, the paywall
        // is chosen. Otherwise MainActivity is returned.
        return when {
            RemoteConfig.isOnboardingFirstSessionEnabled() && videoUtils.isFirstSession ->
                com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingFirstActivity::class.java

            RemoteConfig.isOnboardingNextSessionEnabled() ->
                com.fenleno.coding.education.ui.onboarding.othersessions.OnboardingNextActivity::class.java

            RemoteConfig.isPaywallEnabled() -> {
                // The premium tag is written before the paywall class is returned, the same as in
                // getPaywallTargetActivity.
                this@StartActivity.getDalsadexPrefs().setPremiumTag("premium_app_open")
                SelnodexPaywallActivity::class.java
            }

            else                                                      -> MainActivity::class.java
        }
    }

    override fun getPaywallTargetActivity(): Class<SelnodexPaywallActivity> {
        this@StartActivity.getDalsadexPrefs().setPremiumTag("premium_app_open")
        return SelnodexPaywallActivity::class.java
    }

    override fun getMainActivityClass(): Class<MainActivity> = MainActivity::class.java

    /**
     * The runnable runs right after initialize is called, not from onInitCompleted, so the launch
     * flow does not wait for AdMost. Both success and failure callbacks do nothing.
     */
    override fun initAdMost(onInitCompletedRunnable: Runnable) {
        val admostInitializer = AdMostInitializer(this)
        admostInitializer.initialize("admost_app_id", object : AdMostInitListener {
            override fun onInitCompleted() {
            }

            override fun onInitFailed(errorCode: Int) {
            }
        })
        onInitCompletedRunnable.run()
    }

    /**
     * No AppLovin setup happens, and the continuation is invoked immediately so the flow is not
     * held up.
     */
    override fun initAppLovin(onInitCompletedRunnable: Runnable) {
        onInitCompletedRunnable.run()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DownloadHelper.init(this@StartActivity)
        // Paywall loading starts with the placement id from string resources. Only onLoad and
        // onEvent do work; the start, success and fail callbacks are empty.
        PaywallManager.loadGlobalPaywall(
            placementId = getString(StringResourceIds.selnodex_placement_id_4),
            onLoad = { paywall ->
                logDebug("$tag onCreate() paywall.first.name : ${paywall.first.name}")
                logDebug("$tag onCreate() paywall.first.placementId : ${paywall.first.placementId}")
            },
            onStart = {
            },
            onSuccess = {
            },
            onFail = {
            },
            onEvent = { event: PaywallEvent, info: SelnodexPaywallProduct? ->
                logDebug("$tag onCreate() event : $event")
                info?.let {
                    // The product name is logged only when the event carries product info.
                    logDebug("$tag onCreate() product : ${info.paywallName}")
                }
                val eventId = when (event) {
                    PaywallEvent.SELNODEX_CONFIGURED -> "selnodex_configuration_succeeded"
                    PaywallEvent.SELNODEX_CONFIGURED_FAILED -> "selnodex_configuration_failed"
                    else -> "selnodex_configuration_trouble"
                }

                logDebug("$tag onCreate() event : $eventId")
                logEvent(eventId)
            }
        )

        // The VideoPlayer must be assigned here because the lateinit field is used by onStart and
        // onResume, which run after onCreate.
        val playerView = findViewById<PlayerView>(ViewIds.playerView)
        videoPlayerUtils = VideoPlayer(this@StartActivity, playerView)
    }

    override fun onStart() {
        super.onStart()

        // Playback starts in onStart or onResume and is released in onStop or onPause depending on
        // API level, so each visible period has its own player.
        if (Build.VERSION.SDK_INT > 23) {
            videoPlayerUtils.playVideo(RawIds.splash_bg_video) // Start video playback
        }
    }

    override fun onResume() {
        super.onResume()
        // On API level 23 (Marshmallow) and below, start when resumed
        if (Build.VERSION.SDK_INT <= 23) {
            videoPlayerUtils.playVideo(RawIds.splash_bg_video) // Start video playback
        }
    }

    override fun onPause() {
        super.onPause()
        // On API level 23 (Marshmallow) and below, release when paused
        if (Build.VERSION.SDK_INT <= 23) {
            videoPlayerUtils.release() // Release the video player resources
        }
    }

    override fun onStop() {
        super.onStop()
        // Check if the SDK version is above API level 23 (Marshmallow)
        if (Build.VERSION.SDK_INT > 23) {
            videoPlayerUtils.release() // Release the video player resources
        }
    }
}
