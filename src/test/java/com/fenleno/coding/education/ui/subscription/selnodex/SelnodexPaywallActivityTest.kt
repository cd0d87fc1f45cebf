/*
 * Checks how SelnodexPaywallActivity hands an unpaid user to MainActivity in two cases. In the
 * first no paywall is loaded and it leaves straight away; in the second StartActivity loads a
 * later session's paywall and its buttons are tapped in turn. mainScreenStartedBy takes the intent
 * the paywall started, checks that it targets MainActivity and that the paywall is finishing, then
 * builds MainActivity from it. The user is set unpaid in init, and PaywallManager's current
 * paywall, set through a global call, is cleared after each test.
 */
package com.fenleno.coding.education.ui.subscription.selnodex

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.descendants
import androidx.lifecycle.ViewModelProvider
import app.paywall.PaywallManager
import app.core.AppPreferences
import app.prefs.setPremiumTag
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.activities.StartActivity
import com.fenleno.coding.education.viewmodels.MainViewModel
import com.selnodex.ui.SelnodexPaywallView
import dalsadex.getDalsadexPrefs
import java.time.Duration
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import subscription.EasySubscription
import testing.TestContent
import testing.assertReadable
import testing.awaitTrue
import testing.idle
import testing.setPaid

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelnodexPaywallActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    init {
        setPaid(app, false)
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
    fun withNoPaywallLoadedAnUnpaidUserReachesTheMainScreenWithPremiumLocked() {
        // The onboarding stores its tag and opens the paywall, which the start did not load.
        app.getDalsadexPrefs().setPremiumTag("premium_onboarding")
        // Only create() runs: with nothing to show, the paywall starts the main screen from there.
        val paywall = Robolectric.buildActivity(SelnodexPaywallActivity::class.java).create().get()

        val main = mainScreenStartedBy(paywall)
        // isLoading is read right after setup; false means the main screen is not left waiting.
        assertEquals(false, ViewModelProvider(main)[MainViewModel::class.java].isLoading.value)
    }

    @Test
    fun aLaterSessionsPaywallSellsNothingRestoresNothingAndClosesToTheMainScreen() {
        val content = TestContent()
        try {
            // Marked as a later session before the launcher runs.
            AppPreferences(app).markNotFirstSession()
            Robolectric.buildActivity(StartActivity::class.java).setup()
            // The start loads the paywall and opens it, as a later session's launcher does.
            awaitTrue { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); shadowOf(app).peekNextStartedActivity() != null }
            val opened = shadowOf(app).nextStartedActivity
            val paywall = Robolectric.buildActivity(SelnodexPaywallActivity::class.java, opened).setup().get()
            idle()
            // The paywall view is added to the window manager rather than the activity's content,
            // so it is found among the shadow window manager's views; single fails unless exactly
            // one is there.
            val window = (Shadow.extract(paywall.windowManager) as ShadowWindowManagerImpl).views.filterIsInstance<SelnodexPaywallView>().single()
            assertReadable(window)
            // Taps the first TextView whose text equals word exactly, then idles so the click's
            // work runs.
            fun tap(word: String) = window.descendants.first { it is TextView && it.text == word }.performClick().also { idle() }

            tap("Weekly trial")
            // Billing is unavailable here, so the trial button only shows this toast.
            assertEquals("Billing is not available", ShadowToast.getTextOfLatestToast())
            tap("Restore")
            assertFalse(EasySubscription.isSubscribed())
            // Restore finds no subscription and opens no screen.
            assertNull(shadowOf(paywall).nextStartedActivity)

            tap("Close")
            // Close leaves the paywall for the main screen.
            val main = mainScreenStartedBy(paywall)
            assertEquals(false, ViewModelProvider(main)[MainViewModel::class.java].isLoading.value)
        } finally {
            content.stop()
        }
    }
}
