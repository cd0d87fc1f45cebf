/*
 * Checks that a non-paying user with a perfect grade in the first section sees the rate prompt
 * once when going from the result screen back to the sections. A later return to the sections
 * brings no second prompt. The test selects the first section and stores a fully correct test for
 * each of its contents, then waits for sectionGradeFlow to reach PERFECT. It then moves through
 * sections, result and continue, and afterwards into a lecture and back. Prompts are counted as
 * AlertDialogs among every dialog shown.
 */
package com.fenleno.coding.education.activities

import android.app.AlertDialog
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.resources.ViewIds
import com.fenleno.coding.education.model.Answer
import com.fenleno.coding.education.model.Grade
import com.fenleno.coding.education.model.ResultType
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.Test
import com.fenleno.coding.education.ui.text.ResultFragment
import com.fenleno.coding.education.viewmodels.MainViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.TestContent
import testing.observed
import testing.awaitTrue
import testing.setPaid
import org.robolectric.annotation.GraphicsMode
import testing.assertReadable

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatePromptTest {
    private val content = TestContent()

    @After
    fun stop() = content.stop()

    @org.junit.Test
    fun backToTheSectionsAfterAPerfectResultShowsTheRatePromptOnceToANonSubscriber() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        setPaid(activity, false)
        content.load(activity)
        val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        val first = viewModel.contents.observed()!!.first()
        // Selecting the section decides which contents sectionContents then lists.
        viewModel.selectedSection.value = Section(first.sectionId, first.sectionName)
        val sectionContents = viewModel.sectionContents.observed()!!
        // One Test for each content, with every answer TRUE, which is what brings the section
        // grade to PERFECT.
        runBlocking {
            sectionContents.forEach { c ->
                viewModel.repository.insertTest(Test(c.contentId, c.sectionId, c.lectureId, c.questions.map { Answer(it.questionId, ResultType.TRUE, 0) }.toMutableList()))
            }
        }
        // The empty observer keeps sectionGradeFlow active, so its value updates while awaitTrue
        // waits.
        viewModel.sectionGradeFlow.observeForever { }
        awaitTrue { viewModel.sectionGradeFlow.value == Grade.PERFECT }

        val navHost = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        navHost.navController.navigate(ViewIds.sectionFragment)
        navHost.navController.navigate(ViewIds.resultFragment)
        shadowOf(Looper.getMainLooper()).idle()
        (navHost.childFragmentManager.primaryNavigationFragment as ResultFragment).binding.continueBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // getShownDialogs lists every dialog shown during the test, so the count stays at 1 only
        // if no later prompt appears.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().size)
        assertReadable(ShadowDialog.getLatestDialog().window!!.decorView)

        // Back on the sections once more, from a lecture: no second prompt.
        navHost.navController.navigate(ViewIds.lectureFragment)
        // Popping back from the lecture returns to the sections a second time.
        navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().size)
    }
}
