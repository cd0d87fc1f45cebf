/*
 * Builds one summary per distinct quiz id, with its solved percentage and repository name, sorted
 * by quiz id.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.TestQuizzes
import com.fenleno.coding.education.ui.quizzes.QuizSummary
import repository.ContentRepository

internal class QuizSummaryMapper(
    private val quizzes: List<TestQuizzes>
) : (List<TestQuizzes>) -> List<QuizSummary> {

    override fun invoke(solvedQuestions: List<TestQuizzes>): List<QuizSummary> {
        val quizSummaries: MutableList<QuizSummary> = ArrayList()
        val quizIds = quizzes.map { it.quizId }.distinct()
        for (id in quizIds) {
            val solved: Int = solvedQuestions.count { it.quizId == id }
            val total = quizzes.count { it.quizId == id }
            // If 2 of the 8 questions of a quiz are solved, the percentage is 25. The fraction is
            // truncated to an Int.
            val per = (solved.toDouble() / total) * 100
            val name: String = ContentRepository.getQuizName(id.toString())
            quizSummaries.add(QuizSummary(id, per.toInt(), name))
        }
        return quizSummaries.sortedWith(QuizSummaryComparator()).toList()
    }

}
