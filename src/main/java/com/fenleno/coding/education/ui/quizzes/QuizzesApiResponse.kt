/*
 * Wraps the list of quiz DTOs found under a "data" field in a quizzes API response.
 */
package com.fenleno.coding.education.ui.quizzes

import androidx.annotation.Keep

@Keep
data class QuizzesApiResponse(
    val data: List<QuizzesQuizDTO>
)
