/*
 * Holds a section id with a changeable grade and a room id defaulting to zero.
 */
package com.fenleno.coding.education.model

data class TryAgainSection(
    val sectionId: Int,
    var grade: Grade,
    val roomId: Int = 0,
)
