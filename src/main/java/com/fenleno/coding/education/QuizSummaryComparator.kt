/*
 * Orders quiz summaries by ascending quiz id.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.ui.quizzes.QuizSummary

internal class QuizSummaryComparator : Comparator<QuizSummary> {
    override fun compare(o1: QuizSummary, o2: QuizSummary): Int {
        return compareValues(o1.quizId, o2.quizId)
    }
}
