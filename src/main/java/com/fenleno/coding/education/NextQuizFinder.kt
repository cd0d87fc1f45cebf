/*
 * Finds the first unsolved question of the selected quiz and updates the view model's quiz
 * progress. The quiz count goes to quizAnswerIndex. The completion flag is set when nothing is
 * left. The overall percentage goes to selectedQuizIndex.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.TestQuizzes

internal class NextQuizFinder(
    private val allTests: List<TestQuizzes>,
    private val model: MainViewModel,
    private val selectedQuizId: Int?
) : (List<TestQuizzes>) -> TestQuizzes? {

    override fun invoke(solvedQuestions: List<TestQuizzes>): TestQuizzes? {
        // A null selectedQuizId matches no test, so nextQuiz is null and the completion flag is
        // set.
        val quizzes =
            allTests.filter { test -> selectedQuizId?.let { test.quizId == it } ?: false }
        model.quizAnswerIndex.value = quizzes.size
        val solvedQuestionsByQuizId =
            solvedQuestions.filter { tests -> selectedQuizId?.let { tests.quizId == it } ?: false }
        val nextQuiz = quizzes.filter { question ->
            !(solvedQuestionsByQuizId.map { it.questionId }).contains(question.questionId)
        }.firstOrNull()
        model.completionFlag.value = nextQuiz == null
        MainViewModel.refreshTestResult(model, solvedQuestionsByQuizId)
        // Uses all solved questions over all tests, not only the selected quiz. For example, 3 of
        // 12 gives 25.
        val per = (solvedQuestions.size.toDouble() / allTests.size) * 100
        model.selectedQuizIndex.value = per.toInt()
        return nextQuiz
    }

}
