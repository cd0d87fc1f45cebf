/*
 * Starts the launcher for a paid user whose stored section is the first text section, then follows
 * it into the premium onboarding quiz. launch drives StartActivity and polls until it starts the
 * next screen, and the activity is rebuilt from that intent. The quiz is then answered, and
 * resultDialog reads the binding of the dialog that reports the outcome. After each test the paid
 * flag is reset and the test content stopped, so later tests begin unpaid.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import app.core.AppPreferences
import app.databinding.PremiumSolutionBindingBase
import app.resources.StringResourceIds
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.activities.StartActivity
import com.fenleno.coding.education.model.LessonType
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import testing.assertReadable
import testing.TestContent
import testing.idle
import testing.setPaid

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingPremiumActivityTest {
    private val content = TestContent()
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        setPaid(app, false)
        content.stop()
    }

    /** Starts the launcher as the system does and returns the screen it opens. */
    private fun launch(): Intent {
        Robolectric.buildActivity(StartActivity::class.java).setup()
        // The launcher may start its next screen only after background work, so the loop
        // alternates half a second of fake looper time with a short real sleep, for up to ten real
        // seconds; if nothing starts by then, the check on the returned intent fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
        return shadowOf(app).nextStartedActivity
    }

    /** The binding of the latest dialog: the first view up from its solution button that has one. */
    private fun resultDialog(): PremiumSolutionBindingBase =
        generateSequence(ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.solutionBtn)) { it.parent as? View }
            .firstNotNullOf { DataBindingUtil.getBinding<PremiumSolutionBindingBase>(it) }

    @Test
    fun aSubscriberWithAQuizForTheLastSectionAnswersItAndSeesTheCorrectResult() {
        // The served English quiz for section 1 has option B (position 1) right.
        AppPreferences(app).setSectionId(1, LessonType.TEXT)
        // The section and the paid flag are stored before launch so the launcher finds them when
        // it picks the screen.
        setPaid(app, true)
        val intent = launch()
        assertEquals(OnboardingPremiumActivity::class.java.name, intent.component!!.className)

        // The activity is rebuilt from the launcher's intent so it gets whatever extras the
        // launcher put in it.
        val activity = Robolectric.buildActivity(OnboardingPremiumActivity::class.java, intent).setup().get()
        idle()
        // A dialog is already up when the activity opens; its button is tapped before the list is
        // used.
        resultDialog().buttonText.performClick()
        assertReadable(activity.window.decorView)
        // The row for option B, as the list shows it, is tapped.
        activity.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The action button checks the chosen option; the idle lets the result dialog show.
        activity.binding.actionButton.performClick()
        idle()

        val result = resultDialog()
        // The solution button shakes in before the dialog settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertReadable(ShadowDialog.getLatestDialog().window!!.decorView)
        // The right answer shows the encouraging message and a visible solution button, and the
        // dialog's button leads on to MainActivity.
        assertEquals(app.getString(StringResourceIds.you_will_be_a_great_programmer), result.messageText.text.toString())
        assertEquals(View.VISIBLE, result.solutionBtn.visibility)
        result.buttonText.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
