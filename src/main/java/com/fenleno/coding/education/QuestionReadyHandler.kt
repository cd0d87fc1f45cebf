package com.fenleno.coding.education

import com.fenleno.coding.education.model.Question

internal class QuestionReadyHandler(
    private val model: MainViewModel,
    private val question: Question?
) : (Boolean) -> Unit {

    override fun invoke(ready: Boolean) = onQuestionReady(ready)

    /**
     * Shows [question] as the current question and the second remaining question as the next one.
     *
     * @param ready nothing is updated unless this is true
     */
    private fun onQuestionReady(ready: Boolean) {
        if (ready) {
            model.updateCompletedCount()
            question?.let { nextQuestion: Question ->
                model.testIdState.value =
                        "${nextQuestion.questionId} / ${model.selectedContentState.value?.questions?.size}"
                model.selectedQuestionState.value = nextQuestion
                // Index 0 holds the current question, so index 1 is the next one; with fewer than
                // two left it is null.
                model.selectedQuestion.value =
                        if (model.questionsState.value!!.size > 1) model.questionsState.value!![1]
                        else null
            }
        }
    }

}
