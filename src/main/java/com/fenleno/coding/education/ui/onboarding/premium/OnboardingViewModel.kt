/*
 * Holds the onboarding quiz state shared by the activity and its option adapter. The activity
 * fills quizzesLiveData and quizLiveData from DownloadHelper, and the adapter sets
 * selectedOptionLiveData. checkAnswer reads both quiz and selection.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppPreferences
import com.fenleno.coding.education.model.OnboardingQuizzes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OnboardingViewModel @Inject constructor(private val preferenceHelper: AppPreferences) :
    ViewModel() {

    val quizzesLiveData = MutableLiveData<OnboardingQuizzes>()
    /**
     * Stays null until the user taps an option; the activity refuses to check an answer before
     * then.
     */
    val selectedOptionLiveData = MutableLiveData<Int?>()
    val flagLiveData = MutableLiveData<Boolean>()
    val quizLiveData = MutableLiveData<OnboardingQuiz>()

    // Records the quiz's section as solved, then compares the selected option with the correct one
    fun checkAnswer(): ResultDialogType {
        // Needs quizLiveData to be set and sectionId to be numeric text, since toInt throws
        // otherwise; the section is recorded whether or not the answer is right.
        preferenceHelper.addSolvedQuestionId(quizLiveData.value!!.sectionId.toInt())

        // For example, a correct position 2 with selection 2 gives CORRECT, while selection 0 or
        // null gives INCORRECT.
        return if (quizLiveData.value?.correctOptionPosition == selectedOptionLiveData.value) ResultDialogType.CORRECT else ResultDialogType.INCORRECT
    }
}
