package com.fenleno.coding.education.ui.subscription.selnodex

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.paywall.PaywallManager
import app.prefs.setPremiumTag
import com.android.billingclient.api.ProductDetails
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.viewmodels.MainViewModel
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexPaywallView
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexResult
import dalsadex.getDalsadexPrefs
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import testing.idle
import testing.setPaid

@RunWith(RobolectricTestRunner::class)
class SelnodexPaywallActivityTest {

    init {
        setPaid(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun clearPaywall() = PaywallManager.setCurrentPaywall(null)

    private fun mainScreenStartedBy(activity: android.app.Activity): MainActivity {
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(activity.isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    @Test
    fun afterOnboardingAnUnpaidUserReachesTheMainScreenWithPremiumLocked() {
        // The onboarding stores its tag and opens the paywall; the SDK's stand-in served none.
        RuntimeEnvironment.getApplication().getDalsadexPrefs().setPremiumTag("premium_onboarding")
        val paywall = Robolectric.buildActivity(SelnodexPaywallActivity::class.java).create().get()

        val main = mainScreenStartedBy(paywall)
        assertEquals(false, ViewModelProvider(main)[MainViewModel::class.java].isLoading.value)
    }

    @Test
    fun aRefusedPurchaseKeepsThePaywallOpenUntilItIsClosed() {
        // What the SDK would have loaded at start; the stand-in serves no paywall of its own.
        PaywallManager.setCurrentPaywall(Pair(SelnodexPaywall("placement_4", "main"), SelnodexUI.LocalizedViewConfiguration()))
        val paywall = Robolectric.buildActivity(SelnodexPaywallActivity::class.java).setup().get()
        idle()
        val popups = { (Shadow.extract(paywall.windowManager) as ShadowWindowManagerImpl).views.filterIsInstance<SelnodexPaywallView>() }
        val listener = popups().single().eventListener!!
        val product = SelnodexPaywallProduct("main", SelnodexPaywallProduct.Price(BigDecimal("4.99"), "USD"), null, ProductDetails("weekly", "Weekly", "", ""))

        // The paywall view passes the billing result to its listener, the window.
        Selnodex.makePurchase(paywall, product) { listener.onPurchaseFailure((it as SelnodexResult.Error).error, product, paywall) }
        assertEquals("Billing is not available", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(paywall).nextStartedActivity)
        assertFalse(paywall.isFinishing)

        listener.onActionPerformed(SelnodexUI.Action.Close, paywall)
        assertTrue(popups().isEmpty())
        val main = mainScreenStartedBy(paywall)
        assertEquals(false, ViewModelProvider(main)[MainViewModel::class.java].isLoading.value)
    }
}
