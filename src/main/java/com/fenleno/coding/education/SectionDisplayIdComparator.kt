/*
 * Orders sections by ascending displayId through compareValues; TextSectionFilter uses it for
 * sorting.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.Section

class SectionDisplayIdComparator : Comparator<Section> {

    override fun compare(o1: Section, o2: Section): Int {
        return compareValues(o1.displayId, o2.displayId)
    }

}
