/*
 * Checks that a remote-config override of disable_onboarding_first_session_pages removes two pages
 * from the first-session onboarding. The defaults are built with the override merged in, remote
 * config is started without fetching, and the looper is drained before the activity is built.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import android.os.Looper
import dalsadex.remoteconfig.DefaultValues
import dalsadex.remoteconfig.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DisabledPagesTest {

    @Test
    fun disablingTheGameDropsItsResultPageToo() {
        DefaultValues.Builder(app.core.RemoteConfig.Defaults + ("disable_onboarding_first_session_pages" to "4")).build()
        RemoteConfig.initialize(RuntimeEnvironment.getApplication(), false) {}
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(OnboardingFirstActivity::class.java).setup().get()

        // Against the full run in OnboardingFirstActivityTest, the game and result fragments are
        // both gone: 3 intro pages, 4 questions and the loading page make 8 slides.
        assertEquals(
            List(3) { OnboardingPageFragment::class.java } + List(4) { OnboardingQuestionFragment::class.java } + LoadingFragment::class.java,
            activity.getSlides().map { it.javaClass }
        )
    }
}
