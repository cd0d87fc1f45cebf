/*
 * Holds one quiz row's identifier, progress value and displayed number.
 */
package com.fenleno.coding.education.ui.quizzes

data class QuizSection(
    val quizId: Int,
    val progress: Int,
    val displayId: Int,
)
