package app.paywall

import androidx.activity.ComponentActivity
import com.android.billingclient.api.ProductDetails
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexPaywallView
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexResult
import dalsadex.isSubscribed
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.ShadowToast
import testing.idle

@RunWith(RobolectricTestRunner::class)
class PaywallWindowTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val events = mutableListOf<PaywallEvent>()
    private var closed: SelnodexPaywallView? = null
    private val window = PaywallWindow(activity, "premium_app_open", onEvent = { event, _ -> events += event }, whenClosed = { closed = it })

    private fun popups() = (Shadow.extract(activity.windowManager) as ShadowWindowManagerImpl).views.filterIsInstance<SelnodexPaywallView>()

    @After
    fun clearPaywall() = PaywallManager.setCurrentPaywall(null)

    @Test
    fun aRefusedPurchaseShowsItsErrorAndLeavesTheUserUnpaidUntilTheWindowIsClosed() {
        // What the SDK would have loaded at start; the stand-in serves no paywall of its own.
        PaywallManager.setCurrentPaywall(Pair(SelnodexPaywall("placement_4", "main"), SelnodexUI.LocalizedViewConfiguration()))
        window.show()
        idle()
        assertEquals(1, popups().size)

        val product = SelnodexPaywallProduct("main", SelnodexPaywallProduct.Price(BigDecimal("4.99"), "USD"), null, ProductDetails("weekly", "Weekly", "", ""))
        // The paywall view passes the billing result to its listener, the window.
        Selnodex.makePurchase(activity, product) { window.onPurchaseFailure((it as SelnodexResult.Error).error, product, activity) }

        assertEquals("Billing is not available", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(PaywallEvent.PAYWALL_DISPLAYED, PaywallEvent.PURCHASE_FAILED), events)
        assertFalse(isSubscribed(activity))
        assertNull(closed)

        val shown = popups().single()
        window.onActionPerformed(SelnodexUI.Action.Close, activity)
        idle()
        assertEquals(shown, closed)
        assertTrue(popups().isEmpty())
        assertEquals(PaywallEvent.PAYWALL_CLOSED, events.last())
    }

    @Test
    fun withNoPaywallLoadedNothingOpensAndTheUserIsTold() {
        window.show()
        idle()

        assertEquals(activity.getString(com.fenleno.coding.education.R.string.selnodex_configuration_not_found), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(PaywallEvent.SELNODEX_CONFIGURED_FAILED), events)
        assertTrue(popups().isEmpty())
    }
}
