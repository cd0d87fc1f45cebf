/*
 * Maps the selected quiz id to a live next question that is recomputed by NextQuizFinder whenever
 * the solved-questions data changes.
 */
package com.fenleno.coding.education

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.fenleno.coding.education.model.TestQuizzes

internal class NextQuizSource(
    private val model: MainViewModel,
    private val allTests: List<TestQuizzes>
) : (Int?) -> LiveData<TestQuizzes?> {

    override fun invoke(selectedQuizId: Int?): LiveData<TestQuizzes?> {
        val testQuizzesLive = model.testQuizzesLive
        return testQuizzesLive.map { solvedQuestions: List<TestQuizzes> ->
            NextQuizFinder(allTests, model, selectedQuizId).invoke(solvedQuestions)
        }
    }

}
