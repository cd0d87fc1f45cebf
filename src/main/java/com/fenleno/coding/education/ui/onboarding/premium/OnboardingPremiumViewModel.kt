/*
 * Holds onboarding quiz screen state in LiveData and grades the selected option position against
 * the current quiz's correct position.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ce.PreferenceHelper
import com.fenleno.coding.education.model.OnboardingQuizzes

class OnboardingPremiumViewModel (private val preferenceHelper: PreferenceHelper) : ViewModel() {
    val quizzes = MutableLiveData<OnboardingQuizzes>()
    val selectedPosition = MutableLiveData<Int>()
    val submitted = MutableLiveData<Boolean>()
    val currentQuiz = MutableLiveData<OnboardingQuiz>()

    fun checkAnswer(): AnswerState {
        // This runs before grading, so the section id is saved for right and wrong answers alike;
        // it throws if currentQuiz was never set.
        preferenceHelper.saveSectionId(currentQuiz.value!!.sectionId.toInt())
        return if (currentQuiz.value?.correctOptionPosition == selectedPosition.value) {
            AnswerState.CORRECT
        } else {
            AnswerState.INCORRECT
        }
    }
}
