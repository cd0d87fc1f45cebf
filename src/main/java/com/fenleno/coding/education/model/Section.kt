/*
 * Holds a section's identity plus its mutable progress, grade and video-lesson flag; displayId
 * defaults to -1.
 */
package com.fenleno.coding.education.model

data class Section(
    val sectionId: Int,
    val sectionName: String,
    val displayId : Int = -1,
    var isVideoLesson: Boolean = false,
    var sectionProgress: Int = 0,
    var grade: Grade = Grade.BAD,
    val id: Int = 0
)
