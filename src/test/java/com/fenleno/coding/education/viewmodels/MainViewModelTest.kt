/*
 * Tests MainViewModel's levels, grades, certificate points and next-question choice against a
 * database from AppModule. start() first loads the contents, then builds the view model on that
 * database and copies in the downloaded text lessons, then reads its contents list. answer()
 * writes results for the next contents in list order, as answering them would. The tests observe
 * the derived LiveData and poll until they settle. Because answered counts across calls,
 * successive answer() calls in one test cover consecutive contents.
 */
package com.fenleno.coding.education.viewmodels

import android.app.Activity
import android.os.Looper
import app.core.AppPreferences
import app.download.DownloadHelper
import com.fenleno.coding.education.db.AppDatabase
import com.fenleno.coding.education.model.Answer
import com.fenleno.coding.education.model.CertificateInfo
import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.DuplicateTest
import com.fenleno.coding.education.model.Grade
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Level
import com.fenleno.coding.education.model.ResultType
import com.fenleno.coding.education.model.Test
import data.AppRepository
import di.AppModule
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestContent
import testing.awaitTrue
import testing.observed

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val content = TestContent()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private lateinit var database: AppDatabase
    private lateinit var viewModel: MainViewModel
    private lateinit var contents: List<Content>

    @Before
    fun start() {
        content.load(activity)
        database = AppModule.provideDatabase(activity.application)
        viewModel = MainViewModel(AppRepository(AppModule.provideEducationDao(database)), AppPreferences(activity))
        // Sets the view model's textLessons to the downloaded list before contents is read on the
        // next line.
        viewModel.textLessons.value = DownloadHelper.textLessons.value
        // observed() keeps an observer attached and idles the main looper, so the value is
        // computed; the !! fails setup if it stays null.
        contents = viewModel.contents.observed()!!
    }

    @After
    fun stop() {
        database.close()
        content.stop()
    }

    /**
     * Index of the first content not yet answered; answer() moves it forward by count.
     */
    private var answered = 0

    /** Stores the given answers for the next `count` contents, as answering them does. */
    private fun answer(count: Int, vararg results: ResultType) = runBlocking {
        val dao = database.educationDao()
        // Slices before advancing the counter, so answer(20) then answer(1) covers contents 0 to
        // 19, then 20; subList throws if too few contents remain.
        contents.subList(answered, answered + count).also { answered += count }.forEach { c ->
            val answers = c.questions.take(results.size).mapIndexed { i, q -> Answer(q.questionId, results[i], 0) }
            dao.insertTest(Test(c.contentId, c.sectionId, c.lectureId, answers.toMutableList()))
            // The same answers go into both tables, as the view model reads from both.
            dao.insertDuplicateTest(DuplicateTest(c.contentId, c.sectionId, c.lectureId, answers.toMutableList()))
        }
    }

    @org.junit.Test
    fun levelFollowsTheShareOfCompletedContents() {
        viewModel.isFirstLoad.value = true
        viewModel.lessonType.value = LessonType.TEXT
        // Twenty contents, each with one right and one wrong answer.
        answer(20, ResultType.TRUE, ResultType.FALSE)
        viewModel.level.observeForever { }
        awaitTrue { viewModel.level.value == Level.Level3 }
    }

    @org.junit.Test
    fun sectionGradeComesFromItsAnswers() {
        viewModel.selectedSection.value = viewModel.textSections.observed()!!.first { it.sectionId == 1 }
        viewModel.sectionContents.observeForever { }
        viewModel.noTestContentFlow.observeForever { }
        viewModel.sectionGradeFlow.observeForever { }
        // One content with one right and one wrong answer should settle at MEDIUM.
        answer(1, ResultType.TRUE, ResultType.FALSE)
        awaitTrue { viewModel.sectionGradeFlow.value == Grade.MEDIUM }

        // 28 of 37 (0.757) lies between the bands' written bounds, 0.75 and 0.76.
        val answers = List(37) { Answer(it + 1, if (it < 28) ResultType.TRUE else ResultType.FALSE, 0) }
        assertEquals(Grade.GOOD, viewModel.calculateGrade(listOf(Test(1, 1, 1, answers.toMutableList())), null, 37))
    }

    @org.junit.Test
    fun certificateTierComesFromLevelAndPoints() {
        viewModel.isFirstLoad.value = true
        viewModel.lessonType.value = LessonType.TEXT
        viewModel.trueSectionAnswersFlow.observeForever { }
        viewModel.certificateFlow.observeForever { }
        // Each content with two right answers adds 20 points: 49 contents give 980, still below
        // any certificate, and one more gives 1000 and Bronze.
        answer(49, ResultType.TRUE, ResultType.TRUE)
        awaitTrue { viewModel.level.value == Level.Level6 }
        awaitPoints(980)
        assertNull(viewModel.certificateFlow.value)

        answer(1, ResultType.TRUE, ResultType.TRUE)
        awaitPoints(1000)
        assertEquals(CertificateInfo.Bronze, viewModel.certificateFlow.value)
    }

    /**
     * Advances the main looper's clock 500 ms per poll, so timer-driven updates of timerText run
     * before each check.
     */
    private fun awaitPoints(points: Int) = awaitTrue {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        viewModel.timerText.value == points
    }

    @org.junit.Test
    fun theNextQuestionIsTheFirstUnanswered() {
        viewModel.selectedSection.value = viewModel.textSections.observed()!!.first { it.sectionId == 1 }
        answer(1, ResultType.TRUE)
        // The first content is the one just answered on question 1 only, so its next question
        // should be question 2.
        viewModel.selectedContent.value = contents.first()
        viewModel.selectedQuestionFlow.observeForever { }
        awaitTrue { viewModel.selectedQuestionFlow.value?.questionId == 2 }
        assertEquals(false, viewModel.isLastQuestion.value)
    }
}
