/*
 * Holds one question with its options and an optional solution; resultType starts null and can be
 * set later.
 */
package com.fenleno.coding.education.model

data class TestQuizzes(
    val quizId: Int,
    val displayId: Int,
    val questionId: Int,
    val question: String,
    val options: List<String>,
    val correctPosition: Int,
    var resultType: ResultType? = null,
    val solution : String?,
    val roomId: Int = 0,
)
