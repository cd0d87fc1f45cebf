/*
 * Drives the first-session onboarding activity in Robolectric page by page, with fake time. Remote
 * config is set up in the init block, the activity is then built through its lifecycle, and
 * helpers advance the main looper, find the pager's current fragment and tap the game's six step
 * buttons. One test checks the game's ordering rule on OnboardingGame.PAGE_1, an enum whose step
 * state lasts across activities. The other walks every page to the end and checks the paywall
 * launch and the stored preferences.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppPreferences
import app.prefs.getPremiumTag
import app.resources.ViewIds
import com.fenleno.coding.education.ui.subscription.selnodex.SelnodexPaywallActivity
import dalsadex.getDalsadexPrefs
import dalsadex.remoteconfig.DefaultValues
import dalsadex.remoteconfig.RemoteConfig
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.assertReadable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingFirstActivityTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this block must
     * stay above controller and activity: the activity reads remote config while it is set up.
     */
    init {
        // As the app's start does: the remote-config defaults, then remote config (nothing is fetched).
        DefaultValues.Builder(app.core.RemoteConfig.Defaults).build()
        RemoteConfig.initialize(RuntimeEnvironment.getApplication(), false) {}
        shadowOf(Looper.getMainLooper()).idle()
    }
    private val controller = Robolectric.buildActivity(OnboardingFirstActivity::class.java)
    private val activity = controller.setup().get()
    private val continueButton = activity.findViewById<View>(ViewIds.onboardingContinueBtn)

    /**
     * With the default 0 only tasks already due run; a positive ms also moves the fake clock on,
     * so delayed posts such as page transitions fire.
     */
    private fun idle(ms: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /**
     * Relies on the pager's fragments being tagged "f" followed by their position; returns null if
     * no fragment carries that tag.
     */
    private fun currentFragment() = activity.supportFragmentManager.findFragmentByTag("f${activity.viewPager.currentItem}")

    /**
     * Fails with a cast error unless the game page is showing; step indexes the six button ids, so
     * only 0..5 are valid. The idle afterwards lets the click's posted UI work run before the next
     * assertion.
     */
    private fun clickStep(step: Int) {
        val fragment = currentFragment() as OnboardingGameFragment
        val row = fragment.requireView()
        val ids = listOf(ViewIds.btn_step_0, ViewIds.btn_step_1, ViewIds.btn_step_2, ViewIds.btn_step_3, ViewIds.btn_step_4, ViewIds.btn_step_5)
        row.findViewById<View>(ids[step]).performClick()
        idle()
    }

    @Test
    fun theGameTakesItsStepsOnlyInOrderAndThenEnablesContinue() {
        // The steps are enum state that outlives an activity: start from a fresh game.
        OnboardingGame.PAGE_1.steps.forEachIndexed { i, step -> step.selected = false; step.nextStep = i == 0 }
        idle()
        // Three continue taps, each followed by a second of fake time, pass the intro pages and
        // land on the game, whose continue starts disabled.
        repeat(3) { continueButton.performClick(); idle(1000) }
        assertTrue(currentFragment() is OnboardingGameFragment)
        assertFalse(continueButton.isEnabled)

        // Only the step flagged nextStep can be selected: with step 0 flagged, tapping step 1
        // first changes nothing.
        clickStep(1)
        assertFalse(OnboardingGame.PAGE_1.steps[1].selected)
        clickStep(0)
        // Once step 0 is taken the flag moves to step 1, so jumping to step 2 is still refused and
        // continue stays off.
        clickStep(2)
        assertFalse(OnboardingGame.PAGE_1.steps[2].selected)
        assertFalse(continueButton.isEnabled)

        (1..5).forEach { clickStep(it) }
        // Taking steps 1 to 5 in order after step 0 selects all six, and only then does continue
        // turn on.
        assertTrue(OnboardingGame.PAGE_1.steps.all { it.selected })
        assertTrue(continueButton.isEnabled)
    }

    @Test
    fun firstSessionRunsItsPagesInOrderAndFinishingOpensThePaywallOnce() {
        idle()
        val types = mutableListOf<Class<*>>()
        // getPageCount bounds the loop: one pass per page, 10 in the full run asserted below.
        for (page in 0 until activity.getPageCount()) {
            // A second of fake time before each page lets the previous transition finish, so
            // currentFragment sees the new page.
            idle(1000)
            val fragment = currentFragment()!!
            // Each kind of page, the first time it shows: intro, game, result, question, loading.
            if (fragment.javaClass !in types) assertReadable(activity.window.decorView)
            // Every page's class is recorded in order, repeats included, so the final list checks
            // both order and count.
            types.add(fragment.javaClass)
            when (fragment) {
                is OnboardingGameFragment -> (0..5).forEach { clickStep(it) }
                is OnboardingQuestionFragment -> {
                    // The list is measured and laid out by hand so it has view holders; without a
                    // layout pass findViewHolderForAdapterPosition returns null.
                    val list = fragment.requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
                    list.measure(0, 0); list.layout(0, 0, 1000, 2000)
                    list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
                    // Picking an answer moves the pager on by itself after a delay, so this pass
                    // ends without tapping continue.
                    idle(1500)
                    continue
                }
                else -> {}
            }
            if (fragment !is OnboardingQuestionFragment) continueButton.performClick()
            idle(1000)
        }
        assertEquals(
            List(3) { OnboardingPageFragment::class.java } + OnboardingGameFragment::class.java + OnboardingResultFragment::class.java +
                List(4) { OnboardingQuestionFragment::class.java } + LoadingFragment::class.java,
            types
        )
        // Leaving the loading page starts the paywall, stores the onboarding premium tag, clears
        // the first-session flag and finishes the activity.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SelnodexPaywallActivity::class.java.name, started.component!!.className)
        assertEquals("premium_onboarding", activity.getDalsadexPrefs().getPremiumTag())
        assertFalse(AppPreferences(activity).isFirstSession)
        assertTrue(activity.isFinishing)
    }
}
