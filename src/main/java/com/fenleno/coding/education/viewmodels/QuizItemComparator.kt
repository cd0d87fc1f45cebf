package com.fenleno.coding.education.viewmodels

import com.fenleno.coding.education.ui.quizzes.QuizSection

/**
 * Orders quiz sections by ascending display id.
 */
class QuizItemComparator : Comparator<QuizSection> {

    override fun compare(data1: QuizSection, data2: QuizSection): Int {
        // compareValues puts null ids, if allowed, first. Equal ids return 0.
        return compareValues(data1.displayId, data2.displayId)
    }
}
