/*
 * Pairs a section with a progress value held apart from the section's own field.
 */
package com.fenleno.coding.education.model

data class SectionProgress(
    val section: Section,
    val sectionProgress: Int
)
