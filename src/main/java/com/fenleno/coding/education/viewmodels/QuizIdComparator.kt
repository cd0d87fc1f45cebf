/*
 * Provides a comparator for sorting TestQuizzes; compareValues ranks nulls first and treats equal
 * ids as ties.
 */
package com.fenleno.coding.education.viewmodels

import com.fenleno.coding.education.model.TestQuizzes

/**
 * Orders quizzes by ascending quiz id.
 */
internal class QuizIdComparator : Comparator<TestQuizzes> {
    override fun compare(o1: TestQuizzes, o2: TestQuizzes): Int {
        return compareValues(o1.quizId, o2.quizId)
    }
}
