/*
 * Opens the later-session onboarding, lets its entry animation finish and checks the page is
 * readable. It then taps skip and checks that the paywall starts with the skip tag stored in the
 * preferences read through getDalsadexPrefs.
 */
package com.fenleno.coding.education.ui.onboarding.othersessions

import android.os.Looper
import android.view.View
import app.prefs.getPremiumTag
import app.resources.ViewIds
import com.fenleno.coding.education.ui.subscription.selnodex.SelnodexPaywallActivity
import dalsadex.getDalsadexPrefs
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.assertReadable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingNextActivityTest {

    @Test
    fun skipOpensThePaywallWithTheSkipTag() {
        val activity = Robolectric.buildActivity(OnboardingNextActivity::class.java).setup().get()
        // The page's pictures slide in over a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertReadable(activity.window.decorView)

        activity.findViewById<View>(ViewIds.onboardingSkipBtn).performClick()
        // Draining the looper runs the work the skip tap posts, so the paywall launch and the tag
        // are in place before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // nextStartedActivity takes the intent off the shadow's queue of started activities; it is
        // null if nothing started, and then the component check fails.
        assertEquals(SelnodexPaywallActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("premium_onboarding_next_session_skip", activity.getDalsadexPrefs().getPremiumTag())
    }
}
