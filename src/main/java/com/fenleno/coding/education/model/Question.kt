/*
 * One question: text, optional image URL, options, the correct option's index and optional type.
 */
package com.fenleno.coding.education.model

data class Question(
    val questionId: Int,
    val question: String,
    val questionImgUrl: String?,
    val options: List<String>,
    val correctPosition: Int,
    val questionType: QuestionType?,
)
