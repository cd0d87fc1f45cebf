/*
 * Shows a paywall, or opens the main activity instead when the paywall configuration has not
 * loaded. onCreate builds the PaywallWindow with the placement tag and a callback that opens
 * MainActivity.
 */
package com.fenleno.coding.education.ui.subscription

import android.os.Bundle
import androidx.activity.ComponentActivity
import ce.AdmostHelper
import com.fenleno.coding.education.activities.MainActivity
import y7.SelnodexConfig
import y7.PaywallWindow

class SelnodexPaywallActivity : ComponentActivity() {

    private lateinit var paywallWindow: PaywallWindow

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        println("ConfigurationLoaded : " +SelnodexConfig.isConfigurationLoaded())
        if (!SelnodexConfig.isConfigurationLoaded()) {
            AdmostHelper.openActivity(this@SelnodexPaywallActivity, MainActivity::class.java)
            return
        }
        println("AdmostTag : " +AdmostHelper.getAdmostTag())
        paywallWindow = PaywallWindow(
            context = this,
            placementId = AdmostHelper.getAdmostTag(),
            size = 28f
        ) {
            AdmostHelper.openActivity(this@SelnodexPaywallActivity, MainActivity::class.java)
        }
    }

    /**
     * The paywall is shown only after window attachment, and this depends on onCreate having
     * already initialized paywallWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        paywallWindow.show()
    }
}
