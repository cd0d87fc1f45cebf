/*
 * Publishes the given quiz as the view model's selected quiz when called with true. A call with
 * false changes nothing.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.TestQuizzes

internal class QuizzesReadyHandler(
    private val model: MainViewModel,
    private val quizzes: TestQuizzes
) : (Boolean) -> Unit {

    override fun invoke(ready: Boolean) = onQuizzesReady(ready)

    private fun onQuizzesReady(ready: Boolean) {
        if (ready) model.selectedQuiz.value = quizzes
    }

}
