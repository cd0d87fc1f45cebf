/*
 * Pairs a Lesson with an id that defaults to zero.
 */
package com.fenleno.coding.education.model

data class BookmarkedLesson(
    val lesson: Lesson,
    val id: Int = 0
)
