package core

/**
 * Which lessons an unpaid user may open. Text sections are free up to display id 4 (the rule sits in
 * SectionFragment); video sections are free by id, and only the first one is.
 */
object LessonAccess {
    fun allowedVideoSectionIds(): List<Int> = listOf(1)
}
