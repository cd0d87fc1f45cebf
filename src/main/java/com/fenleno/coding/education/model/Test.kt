/*
 * Links content, section and lecture ids to a mutable list of answers.
 */
package com.fenleno.coding.education.model

data class Test(
    val contentId: Int,
    val sectionId: Int,
    val lectureId: Int,
    var answers: MutableList<Answer>,
    val id: Int = 0
)
