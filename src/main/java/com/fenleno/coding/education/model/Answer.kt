package com.fenleno.coding.education.model

// Answer data class
data class Answer(
    val questionId: Int,
    val resultType: ResultType,
    val answerPosition: Int,
)
