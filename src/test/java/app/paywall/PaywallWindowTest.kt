/*
 * Checks, under Robolectric, what PaywallWindow.show does when PaywallManager holds no current
 * paywall. A toast tells the user the configuration was not found, and the events arrive displayed
 * first, then configured. One SelnodexPaywallView is added as a window, and a current paywall is
 * stored afterwards. The After hook clears the stored paywall so the next test starts with none.
 */
package app.paywall

import androidx.activity.ComponentActivity
import com.selnodex.ui.SelnodexPaywallView
import org.junit.After
import org.junit.Assert.assertEquals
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
    /**
     * The callback keeps only the event and drops its second argument, so events records arrival
     * order and is compared as a whole list.
     */
    private val window = PaywallWindow(activity, "premium_app_open", onEvent = { event, _ -> events += event })

    /**
     * Paywall views are counted among the windows held by the shadow window manager, not in the
     * activity's view tree.
     */
    private fun popups() = (Shadow.extract(activity.windowManager) as ShadowWindowManagerImpl).views.filterIsInstance<SelnodexPaywallView>()

    @After
    fun clearPaywall() = PaywallManager.setCurrentPaywall(null)

    @Test
    fun withNoPaywallStoredTheUserIsToldAndTheLoadedOneOpens() {
        window.show()
        idle()

        assertEquals(activity.getString(com.fenleno.coding.education.R.string.selnodex_configuration_not_found), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(PaywallEvent.PAYWALL_DISPLAYED, PaywallEvent.SELNODEX_CONFIGURED), events)
        assertEquals(1, popups().size)
        assertTrue(PaywallManager.hasCurrentPaywall())
    }
}
