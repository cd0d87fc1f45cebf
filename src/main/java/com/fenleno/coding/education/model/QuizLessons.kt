/*
 * Holds one list of quizzes per language: English, Spanish, French and Portuguese.
 */
package com.fenleno.coding.education.model

import androidx.annotation.Keep
import com.fenleno.coding.education.ui.quizzes.QuizzesQuizDTO

/**
 * Kept from code shrinking.
 */
@Keep
data class QuizLessons(
    val english: List<QuizzesQuizDTO>,
    val spanish: List<QuizzesQuizDTO>,
    val french: List<QuizzesQuizDTO>,
    val portuguese: List<QuizzesQuizDTO>,
)
