/*
 * Provides a comparator for sorting Section lists; compareValues ranks nulls first and treats
 * equal display ids as ties.
 */
package com.fenleno.coding.education.viewmodels

import com.fenleno.coding.education.model.Section

/**
 * Orders sections by ascending display id.
 */
internal class SectionDisplayIdComparator : Comparator<Section> {
    override fun compare(o1: Section, o2: Section): Int {
        return compareValues(o1.displayId, o2.displayId)
    }
}
