/*
 * Drives the text lessons inside MainActivity for an unpaid user. openTextSections loads the test
 * content, picks the text lesson type and opens the section list; each test then taps rows and
 * buttons as a user does. screen reads the nav host's current fragment after each step. The
 * assertions follow the view model's selected section, question, grade and tests as the flow moves
 * through sections, lecture, quiz, result and bookmarks. Test content is stopped after each test.
 */
package com.fenleno.coding.education.ui.text

import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ResultDialogBinding
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.model.Grade
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.ui.bookmarked.BookmarkedFragment
import com.fenleno.coding.education.ui.section.SectionFragment
import com.fenleno.coding.education.viewmodels.MainViewModel
import androidx.lifecycle.ViewModelProvider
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testing.TestContent
import testing.assertReadable
import testing.awaitTrue
import testing.clickRow
import testing.idle
import testing.setPaid

/** The text lessons as MainActivity hosts them, with the contents loaded and the user unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextLessonsTest {
    private val content = TestContent()

    /**
     * This block sits above the activity property so the unpaid state is set before MainActivity
     * is created; initializers run in declaration order.
     */
    init {
        setPaid(RuntimeEnvironment.getApplication(), false)
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val viewModel = ViewModelProvider(activity)[MainViewModel::class.java]
    private val host = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment

    @After
    fun stop() = content.stop()

    /**
     * Throws if the nav host has no primary fragment.
     */
    private fun screen(): Fragment = host.childFragmentManager.primaryNavigationFragment!!

    /** Picks text lessons on the home screen as its card does, and opens the section list. */
    private fun openTextSections(): SectionFragment {
        content.load(activity)
        // The lesson type is set on the view model before navigating, so the section list opens
        // for text lessons.
        viewModel.selectLessonType(LessonType.TEXT, activity)
        host.navController.navigate(LessonType.TEXT.destinationId)
        // The list waits for the certificate points, which the view model posts 1.5 s after the
        // answers load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return screen() as SectionFragment
    }

    @Test
    fun aSectionOpensItsLectureAndALockedOneTheLockedDialog() {
        val sections = openTextSections()
        assertEquals(activity.getString(LessonType.TEXT.nameResId), activity.binding.toolbar.title?.toString())
        assertReadable(sections.requireView())
        // Row 4 is locked for an unpaid user: the list stays and a dialog shows.
        sections.binding.lessonList.clickRow(4)
        assertTrue(screen() is SectionFragment)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertReadable(ShadowDialog.getLatestDialog().window!!.decorView)

        // Row 0 is open and leads to section 1's lecture; the toolbar then shows that section's
        // name.
        sections.binding.lessonList.clickRow(0)
        assertTrue(screen() is LectureFragment)
        assertEquals(1, viewModel.selectedContent.value!!.sectionId)
        assertEquals(viewModel.selectedSection.value!!.sectionName, activity.binding.toolbar.title?.toString())
        assertReadable(screen().requireView())
    }

    @Test
    fun answeringTheSectionShowsItsGradeAndRetryReopensTheLecture() {
        openTextSections().binding.lessonList.clickRow(0)
        (screen() as LectureFragment).binding.nextButton.performClick()
        idle()
        // The first question answered right, the second (drag and drop) skipped: one of two.
        val quiz = screen() as QuizFragment
        assertReadable(quiz.requireView())
        // The row at the question's correctPosition is the right answer; emptyText then checks it,
        // and showEmpty turning false marks the checked state.
        quiz.binding.recyclerView.clickRow(viewModel.selectedQuestion.value!!.correctPosition)
        quiz.binding.emptyText.performClick()
        awaitTrue { quiz.binding.showEmpty == false }
        assertReadable(quiz.requireView())
        // A second tap on emptyText moves on to the next question.
        quiz.binding.emptyText.performClick()
        idle()
        val next = screen() as QuizFragment
        // subtitleText skips the second question, which leads to the result.
        next.binding.subtitleText.performClick()
        awaitTrue { screen() is ResultFragment }
        assertEquals(Grade.MEDIUM, viewModel.sectionGradeFlow.value)
        assertReadable(screen().requireView())
        // The first result shows the motivation dialog 1.5 s later, with the section's result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val motivation = ShadowDialog.getLatestDialog()
        val close = motivation.findViewById<View>(ViewIds.closeImageV)
        // findBinding walks up from the close button to the root that holds the dialog's binding.
        val result = DataBindingUtil.findBinding<ResultDialogBinding>(close)!!
        assertEquals(activity.getString(Grade.MEDIUM.textResId), result.gradeText.text.toString())
        assertEquals(viewModel.selectedSection.value!!.sectionName, result.sectionNameText.text.toString())
        assertReadable(motivation.window!!.decorView)
        close.performClick()
        assertFalse(motivation.isShowing)

        (screen() as ResultFragment).binding.tryAgainBtn.performClick()
        awaitTrue { screen() is LectureFragment }
        // Retry reopens the lecture flagged as a retry, and section 1's stored tests are then
        // cleared.
        assertEquals(true, LectureFragmentArgs.fromBundle(screen().requireArguments()).isTryAgain)
        awaitTrue { viewModel.tests.value!!.none { it.sectionId == 1 } }
    }

    @Test
    fun aFinishedSectionOpensOnItsResultAndContinueGoesBackToTheSections() {
        openTextSections().binding.lessonList.clickRow(0)
        (screen() as LectureFragment).binding.nextButton.performClick()
        idle()
        // Both questions are skipped; after each tap the wait ends on the result screen or once
        // the next question's skip button is enabled again. The || short-circuits, so the cast is
        // not tried on the result screen.
        repeat(2) {
            (screen() as QuizFragment).binding.subtitleText.performClick()
            awaitTrue { screen() is ResultFragment || (screen() as QuizFragment).binding.subtitleText.isEnabled }
        }
        // Two skipped questions out of two give BAD.
        assertEquals(Grade.BAD, viewModel.sectionGradeFlow.value)
        // Settings, opened before the first result's motivation dialog comes, leave it to show.
        activity.binding.playIcon.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // After the 2 s the motivation dialog shows even with settings open; it is closed, and
        // back returns to the result.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.closeImageV).performClick()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()

        (screen() as ResultFragment).binding.continueBtn.performClick()
        idle()
        // The finished section's title turned white.
        assertReadable(screen().requireView())
        (screen() as SectionFragment).binding.lessonList.clickRow(0)
        // A finished section's row opens on its result rather than its lecture.
        awaitTrue { screen() is ResultFragment }
    }

    @Test
    fun aBookmarkedSectionIsListedInBookmarkedUntilItIsDeleted() {
        // Row 1 is section 2; the activity's next button bookmarks it, which the wait sees as one
        // entry in viewModel.sections.
        openTextSections().binding.lessonList.clickRow(1)
        activity.binding.nextButton.performClick()
        awaitTrue { viewModel.sections.value?.size == 1 }

        // The back button leads to the bookmarked list.
        activity.binding.backButton.performClick()
        idle()
        val bookmarked = screen() as BookmarkedFragment
        assertReadable(bookmarked.requireView())
        val list = bookmarked.binding.sectionList
        assertEquals(1, list.adapter!!.itemCount)
        list.clickRow(0)
        // Tapping the bookmarked row selects section 2 again.
        assertEquals(2, viewModel.selectedSection.value!!.sectionId)
        assertReadable(bookmarked.requireView())
        bookmarked.binding.deleteIcon.performClick()
        // Deleting empties the list and clears the selected section.
        awaitTrue { list.adapter!!.itemCount == 0 }
        assertNull(viewModel.selectedSection.value)
    }
}
