/*
 * Holds one quiz question with its four option texts, the correct option and a solution text.
 */
package com.fenleno.coding.education.ui.quizzes

import androidx.annotation.Keep

@Keep
data class QuizzesQuizDTO(
    val quizId: String,
    val questionId: String,
    val question: String,
    val optionA: String,
    val optionB: String,
    val optionC: String,
    val optionD: String,
    val correctOption: String,
    val solution: String
)
