/*
 * Calculates a completion percent for each video section from the completed lessons. It writes the
 * percent into the Section itself and refreshes the view model's selected section when the ids
 * match. It returns one SectionProgress per section, in videoSectionList order.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.model.SectionProgress

class SectionProgressCalculator(
    private val videoLessonList: List<Lesson>,
    private val videoSectionList: List<Section>,
    private val model: MainViewModel
) : (List<Lesson>) -> List<SectionProgress> {
    override operator fun invoke(completedVideoList: List<Lesson>) : List<SectionProgress> {
        val sectionProgressList = mutableListOf<SectionProgress>()

        // With no video lessons at all, no section is touched and an empty list is returned.
        if (videoLessonList.isNotEmpty()) {
            videoSectionList.forEach { section ->
                val completedCount = completedVideoList.filter {
                    it.sectionId == section.sectionId
                }.size * 100
                val allCount = videoLessonList.filter {
                    it.sectionId == section.sectionId
                }.size
                // A section with no lessons reports 0 instead of dividing by zero.
                val progress = if (allCount == 0) 0 else completedCount / allCount
                section.sectionProgress = progress
                val selectedSection = model.selectedSection.value
                if (selectedSection != null && selectedSection.sectionId == section.sectionId) {
                    // Update this section if linked to selected section.
                    model.selectedSection.value = section
                }
                sectionProgressList.add(SectionProgress(section, progress))
            }
        }
        return sectionProgressList
    }
}
