/*
 * Checks, under Robolectric, how MainActivity sends a non-paying user to the paywall from two
 * places: a locked section's tag dialog and subscription management. Each path stores its own
 * premium tag in the Dalsadex prefs before a SelnodexPaywallView is added as a window. It also
 * drives the paywall's event listener by hand to show that a paid purchase takes effect only when
 * the paywall closes. Every test starts with paid status off and a global paywall loaded. The
 * After hook clears the current paywall and turns paid status off again.
 */
package com.fenleno.coding.education.activities

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.paywall.PaywallManager
import app.prefs.getPremiumTag
import app.prefs.setPremiumTag
import app.resources.ViewIds
import com.android.billingclient.api.ProductDetails
import com.fenleno.coding.education.ui.settings.SubsManagementFragment
import com.fenleno.coding.education.viewmodels.MainViewModel
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexPaywallView
import com.selnodex.ui.SelnodexUI
import dalsadex.getDalsadexPrefs
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import subscription.EasySubscription
import testing.idle
import testing.setPaid

@RunWith(RobolectricTestRunner::class)
class PremiumGateTest {

    /**
     * The order matters: paid status is turned off and a global paywall loaded before MainActivity
     * is built, so the activity starts for an unpaid user with that paywall.
     */
    private val main = run {
        setPaid(RuntimeEnvironment.getApplication(), false)
        // The paywall the start loads.
        PaywallManager.loadGlobalPaywall("placement_4", {}, null, {}, {}, {})
        Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }
    /**
     * The tests read premium access from MainViewModel.isLoading: false while locked, true once a
     * paid purchase is followed by a close.
     */
    private val premiumUnlocked get() = ViewModelProvider(main)[MainViewModel::class.java].isLoading.value

    @After
    fun restore() {
        PaywallManager.setCurrentPaywall(null)
        setPaid(RuntimeEnvironment.getApplication(), false)
    }

    /**
     * single() fails the test unless exactly one paywall view is attached to the window manager.
     */
    private fun paywallShown() =
        (Shadow.extract(main.windowManager) as ShadowWindowManagerImpl).views.filterIsInstance<SelnodexPaywallView>().single()

    private fun openPaywallFromLockedSection(): SelnodexPaywallView {
        // Opens the tag dialog for one locked section, presses its unlock button, and returns the
        // paywall that results.
        main.showTagDialog("premium_menu_lock_text_6")
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.unlockBtn).performClick()
        idle()
        return paywallShown()
    }

    @Test
    fun aLockedSectionsDialogOpensThePaywallUnderTheSectionsTag() {
        // A different tag is stored first, so the later check shows the dialog replaced it.
        main.getDalsadexPrefs().setPremiumTag("premium_app_open")
        openPaywallFromLockedSection()

        assertEquals("premium_menu_lock_text_6", main.getDalsadexPrefs().getPremiumTag())
        // The tag dialog is no longer showing once the paywall is up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(false, premiumUnlocked)
    }

    @Test
    fun aPaidPurchaseUnlocksTheLockedSectionOnceThePaywallCloses() {
        val paywall = openPaywallFromLockedSection().eventListener!!
        // Built only to fill onPurchaseFinished's parameters; none of its values are checked.
        val product = SelnodexPaywallProduct("main", SelnodexPaywallProduct.Price(BigDecimal("4.99"), "USD"), null, ProductDetails("weekly", "Weekly", "", ""))

        // Test code alone: billing reports a purchase whose profile has the premium access level.
        val paid = SelnodexProfile(mapOf(EasySubscription.getUserId() to SelnodexProfile.AccessLevel(true)))
        // The purchase result alone leaves premium locked; the unlock waits for the Close action
        // two lines down.
        paywall.onPurchaseFinished(SelnodexPurchaseResult.Success(paid, null), product, main)
        assertEquals(false, premiumUnlocked)
        paywall.onActionPerformed(SelnodexUI.Action.Close, main)

        assertEquals(true, premiumUnlocked)
    }

    @Test
    fun subscriptionManagementOffersThePaywallToANonSubscriber() {
        val host = main.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        host.navController.navigate(ViewIds.subsManagementFragment)
        idle()
        (host.childFragmentManager.primaryNavigationFragment as SubsManagementFragment).binding.subscribeButton.performClick()
        idle()

        // The subscribe button stores its own tag before opening the paywall.
        assertEquals("premium_subscription_service", main.getDalsadexPrefs().getPremiumTag())
        // Closing without a purchase keeps premium locked.
        paywallShown().eventListener!!.onActionPerformed(SelnodexUI.Action.Close, main)
        assertEquals(false, premiumUnlocked)
    }
}
