/*
 * Reports whether any bookmarked lesson belongs to the given section, matching on sectionId.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.BookmarkedLesson
import com.fenleno.coding.education.model.Section

class SectionBookmarkChecker(
    private val bookmarks: List<BookmarkedLesson>
):(Section?)->Boolean{

    override operator fun invoke(section: Section?):Boolean {
        // A null section yields false, and the list of bookmarked section ids is rebuilt on every
        // call.
        val sectionBookmarked = section?.let { it.sectionId in bookmarks.map { bookmark -> bookmark.lesson.sectionId } } ?: false
        return sectionBookmarked
    }
}
