/*
 * Picks and sorts a section list by displayId. TEXT sorts the given sections; other types ignore
 * them and sort the view model's current sections, giving null when that value is unset.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Section

class TextSectionFilter(private val lessonType: LessonType, private val model: MainViewModel)
    : (List<Section>) -> (List<Section>?) {
    override operator fun invoke(_textSections: List<Section>): (List<Section>?)
    {
	    var textSections: List<Section>? = _textSections
	    if(lessonType != LessonType.TEXT) {
		    textSections = model.sections.value
	    }
	    return textSections?.let { sectionList -> sectionList.sortedWith(SectionDisplayIdComparator()) }
    }
}
