/*
 * Runs the quizzes flow inside MainActivity with loaded test content. The home screen's quizzes
 * card opens the list, rows are tapped, questions are skipped or answered, and the result and
 * solution screens are checked. Each step waits with awaitTrue while settle advances the looper,
 * and screen reads the nav host's current fragment, so assertions follow navigation as it happens.
 * openQuizList must run first, since it creates the activity and host the other helpers read; the
 * paid flag and content are reset after each test.
 */
package com.fenleno.coding.education.ui.quizzes

import android.app.Activity
import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.databinding.DialogSolutionBinding
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.model.Grade
import com.fenleno.coding.education.ui.home.HomeFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import testing.TestContent
import testing.assertReadable
import testing.awaitTrue
import testing.clickRow
import testing.idle
import testing.setPaid

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuizzesTest {
    private val content = TestContent()
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment

    @After
    fun stop() {
        setPaid(RuntimeEnvironment.getApplication(), false)
        content.stop()
    }

    /**
     * Advances fake time by 300 ms so delayed posts fire, then calls the shared idle helper; the
     * awaitTrue loops below call this on every check.
     */
    private fun settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        idle()
    }

    private fun screen() = host.childFragmentManager.primaryNavigationFragment

    /** Opens the quiz list from home's quizzes card, as a user does. */
    private fun openQuizList(): QuizzesSectionFragment {
        // The content is loaded through a throwaway activity before MainActivity is built, so it
        // is in place before home is created.
        content.load(Robolectric.buildActivity(Activity::class.java).setup().get())
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host = activity.supportFragmentManager.findFragmentById(ViewIds.nav_host_fragment) as NavHostFragment
        settle()
        (screen() as HomeFragment).binding.quizzesCard.performClick()
        // Navigation completes through posted work, so the screen is polled rather than checked
        // once.
        awaitTrue { settle(); screen() is QuizzesSectionFragment }
        return screen() as QuizzesSectionFragment
    }

    private fun quizRow(list: QuizzesSectionFragment, displayId: Int): QuizSection {
        // Waits until the list is non-empty; first then throws if no row has the given displayId.
        awaitTrue { settle(); list.viewModel.quizResults.value?.isNotEmpty() == true }
        return list.viewModel.quizResults.value!!.first { it.displayId == displayId }
    }

    /** Taps the quiz's row in the list, as a user does. */
    private fun pick(list: QuizzesSectionFragment, quiz: QuizSection) {
        list.binding.recyclerView.clickRow(list.viewModel.quizResults.value!!.indexOf(quiz))
        settle()
    }

    /** Opens the first quiz from the list and skips each of its questions to its result. */
    private fun finishFreeQuiz(): Pair<QuizSection, QuizzesResultFragment> {
        val list = openQuizList()
        val free = quizRow(list, 1)
        assertReadable(list.requireView())
        pick(list, free)
        // Each pass handles one question: wait for it to load, tap subtitleText to skip it, then
        // wait for a different fragment instance, since the next question is again a
        // QuizzesQuizFragment. The loop ends on the first screen that is not a question.
        while (screen() is QuizzesQuizFragment) {
            val quiz = screen() as QuizzesQuizFragment
            awaitTrue { settle(); quiz.viewModel.currentQuiz.value != null }
            assertReadable(quiz.requireView())
            quiz.binding.subtitleText.performClick()
            awaitTrue { settle(); screen() !== quiz }
        }
        // The result destination must follow the last question.
        assertEquals(ViewIds.quizzesResultFragment, host.navController.currentDestination!!.id)
        return free to screen() as QuizzesResultFragment
    }

    @Test
    fun answeringEveryQuestionReachesTheResultAndRetryStartsAgain() {
        val (free, result) = finishFreeQuiz()
        // Skipping every question leaves the grade at BAD.
        awaitTrue { settle(); result.viewModel.quizGrade.value == Grade.BAD }
        assertReadable(result.requireView())
        // An empty observer keeps quizResults active, since LiveData delivers updates from its
        // sources only while observed; the wait then needs the finished quiz's progress to reach
        // 100.
        result.viewModel.quizResults.observeForever { }
        awaitTrue { settle(); result.viewModel.quizResults.value!!.first { it.quizId == free.quizId }.progress == 100 }

        result.binding.tryAgainBtn.performClick()
        awaitTrue { settle(); screen() is QuizzesQuizFragment }
        val again = screen() as QuizzesQuizFragment
        // Retry starts the quiz again at question id 1.
        awaitTrue { settle(); again.viewModel.currentQuiz.value?.questionId == 1 }
    }

    @Test
    fun continueOnTheResultGoesBackToTheQuizList() {
        finishFreeQuiz().second.binding.continueBtn.performClick()
        awaitTrue { settle(); screen() is QuizzesSectionFragment }
        // The quiz just done is started: its row turns green with a white title.
        assertReadable(screen()!!.requireView())
    }

    @Test
    fun aSubscriberSeesTheSolutionOfTheQuestionAnswered() {
        setPaid(RuntimeEnvironment.getApplication(), true)
        val list = openQuizList()
        pick(list, quizRow(list, 1))
        val quiz = screen() as QuizzesQuizFragment
        awaitTrue { settle(); quiz.viewModel.currentQuiz.value != null }
        // Choosing row 0 and tapping emptyText answers the question; the answered state shows when
        // the binding's showEmpty turns false.
        quiz.binding.recyclerView.clickRow(0)
        quiz.binding.emptyText.performClick()
        awaitTrue { settle(); quiz.binding.showEmpty == false }
        assertReadable(quiz.requireView())

        // footerText opens the solution dialog, whose text must equal the current question's
        // solution.
        quiz.binding.footerText.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertReadable(dialog.window!!.decorView)
        // findBinding walks up from the solution text view to the view that holds the dialog's
        // binding.
        val solution = DataBindingUtil.findBinding<DialogSolutionBinding>(dialog.findViewById(ViewIds.solutionTextV))!!
        assertEquals(quiz.viewModel.currentQuiz.value!!.solution, solution.solutionText.text.toString())
    }

    @Test
    fun aLockedQuizOpensTheLockedDialog() {
        val list = openQuizList()
        // The row with displayId 2 is locked for an unpaid user: it opens a dialog and navigation
        // stays on the list.
        pick(list, quizRow(list, 2))
        assertNotNull(ShadowDialog.getLatestDialog())
        assertReadable(ShadowDialog.getLatestDialog().window!!.decorView)
        assertEquals(ViewIds.quizzesSectionFragment, host.navController.currentDestination!!.id)
    }
}
