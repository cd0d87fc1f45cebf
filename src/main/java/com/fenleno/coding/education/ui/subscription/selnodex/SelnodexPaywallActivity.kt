/*
 * Hosts a paywall window that PaywallManager supplies, or sends the user straight to MainActivity
 * when no paywall is current. onCreate reads the remote multiplier map, checks the manager, and
 * then builds a PaywallWindow with an event callback and a close callback. onAttachedToWindow
 * shows the window afterwards. Of all the events, only a successful purchase does any work: it
 * reports the product and the multiplier map through logPurchaseSuccess when both are present.
 * Closing the window navigates to MainActivity.
 */
package com.fenleno.coding.education.ui.subscription.selnodex

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.fenleno.coding.education.activities.MainActivity
import app.core.ViewEffects
import dalsadex.getDalsadexPrefs
import dalsadex.remoteconfig.logDebug
import app.paywall.PaywallEvent
import app.paywall.PaywallManager
import app.paywall.PaywallWindow
import app.paywall.logPurchaseSuccess
import app.prefs.getPremiumTag
import dalsadex.remoteconfig.RemoteConfig

class SelnodexPaywallActivity : ComponentActivity() {

    private val logTag = SelnodexPaywallActivity::class.java.simpleName
    /**
     * Assigned in onCreate only after the paywall check passes.
     */
    private lateinit var paywallWindow: PaywallWindow
    /**
     * Read once in onCreate. When it is null, successful purchases are only logged.
     */
    private var multiplierMapString: String? = null

    /**
     * Android calls onCreate before the window is attached, and onCreate is where paywallWindow is
     * built.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // show SelnodexPaywall Window
        paywallWindow.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        multiplierMapString = RemoteConfig.getString("adjust_multiplier_map")
        "$logTag onCreate() multiplierMapString : $multiplierMapString".logDebug()

        // without a loaded configuration there is no paywall to show, so go straight to the main screen
        val paywallManager = PaywallManager
        "$logTag onCreate() ConfigurationLoaded : ${paywallManager.hasCurrentPaywall()}".logDebug()
        if (!paywallManager.hasCurrentPaywall()) {
            ViewEffects.navigateActivity(this, MainActivity::class.java)
            // Returning here skips the premium tag lookup and the building of the window.
            return
        }

        // setup admost tag
        val premiumTag = getDalsadexPrefs().getPremiumTag()
        "$logTag onCreate() AdmostTag : $premiumTag".logDebug()

        // initialize SelnodexPaywall Window
        paywallWindow = PaywallWindow(
            context = this,
            adMostTag = premiumTag,
            topMargin = 32F,
            bottomMargin = 28F,
            onEvent = { paywallEvent, selnodexProduct ->
                when (paywallEvent) {
                    // The event comes with a product that may be null. The events listed here do
                    // nothing, and any other value reaches the else branch, where it is only
                    // logged.
                    PaywallEvent.PAYWALL_DISPLAYED -> {}
                    PaywallEvent.PURCHASE_STARTED -> {}
                    PaywallEvent.PURCHASE_FAILED -> {}
                    PaywallEvent.PURCHASE_SUCCESSFUL -> {
                        // Tracking needs both the product and the multiplier map. If either one is
                        // missing, only a debug line is written.
                        if (selnodexProduct != null) {
                            multiplierMapString?.let {
                                // log purchase event
                                logPurchaseSuccess(
                                    paywallProduct = selnodexProduct, multiplierMapString = it
                                )
                            } ?: run {
                                "$logTag onCreate() multiplierMapString is empty".logDebug()
                            }
                        } else {
                            "$logTag onCreate() selnodexProduct is empty".logDebug()
                        }
                    }

                    PaywallEvent.RESTORE_STARTED -> {}
                    PaywallEvent.RESTORE_SUCCESSFUL -> {}
                    PaywallEvent.RESTORE_FAILED -> {}
                    PaywallEvent.PAYWALL_CLOSED -> {}
                    PaywallEvent.SELNODEX_CONFIGURED -> {}
                    PaywallEvent.SELNODEX_CONFIGURED_FAILED -> {}
                    else -> "$logTag onCreate() event : $paywallEvent".logDebug()
                }
            },
            whenClosed = { _ ->
                ViewEffects.navigateActivity(this, MainActivity::class.java)
            }
        )
    }
}
