/*
 * Checks OnboardingViewModel.checkAnswer against a plain activity's preferences. The quiz and the
 * chosen option are set straight on the view model's LiveData, and then the result type and the
 * stored solved ids are read back.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import android.app.Activity
import app.core.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val preferences = AppPreferences(activity)
    private val viewModel = OnboardingViewModel(preferences)
    /**
     * Option index 2 is the right one; the id "12" comes back as the number 12 in
     * solvedQuestionIds.
     */
    private val quiz = OnboardingQuiz("12", "question", listOf("a", "b", "c", "d"), 2, "solution")

    @Test
    fun aCheckedAnswerStoresTheQuizSectionAsSolvedAndIsCorrectOnTheRightOption() {
        viewModel.quizLiveData.value = quiz
        viewModel.selectedOptionLiveData.value = 2

        assertEquals(ResultDialogType.CORRECT, viewModel.checkAnswer())
        // Choosing option 2 equals the right index, so the answer is CORRECT.
        assertEquals(listOf(12), preferences.solvedQuestionIds)
    }

    @Test
    fun aWrongOptionIsIncorrectAndStillStoresTheSection() {
        viewModel.quizLiveData.value = quiz
        viewModel.selectedOptionLiveData.value = 0

        assertEquals(ResultDialogType.INCORRECT, viewModel.checkAnswer())
        assertEquals(listOf(12), preferences.solvedQuestionIds)
    }
}
