/*
 * One lecture item linked to a section; lecture text may be null and questions stay mutable.
 */
package com.fenleno.coding.education.model

data class Content(
    val contentId: Int,
    val sectionId: Int,  // Link to Section
    val displayId: Int,
    val sectionName: String,
    val lectureId: Int,
    val lecture: List<String>?,
    val lectureImgUrls: List<String>,
    val questions: MutableList<Question>,
)
