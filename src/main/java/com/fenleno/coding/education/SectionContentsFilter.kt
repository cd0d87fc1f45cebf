/*
 * Returns the contents whose section id matches the given section, or an empty list when the
 * section is null.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.Content
import com.fenleno.coding.education.model.Section

internal class SectionContentsFilter(private val contents: List<Content>) : (Section?) -> List<Content> {

    override fun invoke(section: Section?): List<Content> {
        return section?.let { nSection: Section ->
            contents.filter { content -> content.sectionId == nSection.sectionId }
        } ?: emptyList()
    }

}
