package com.fenleno.coding.education

import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Level
import com.fenleno.coding.education.model.levelOf

/**
 * Resolves the level for a lesson type from a lesson count, letting the stored preference level
 * only rise. For TEXT the count is the constructor's outerLevel; otherwise it is the completed
 * video count passed in.
 */
class LevelResolver(
    private val lessonType:LessonType?,
    private val outerLevel:Int,
    private val model: MainViewModel
):(Int)->Level?{

    override operator fun invoke(completedVideoCount:Int): Level? {
        var resolvedLevel: Level? = null
        // A null lessonType returns null without reading or writing preferences.
        if (lessonType != null) {
            val completedLessonCount =
                if (lessonType == LessonType.TEXT) outerLevel else completedVideoCount

            resolvedLevel = levelOf(completedLessonCount)
            val currentSetLevel = Level.values()[model.preferenceHelper.getLevel(lessonType)]
            // A higher resolved level is saved; otherwise the stored level wins. For example,
            // stored ordinal 2 and resolved ordinal 1 returns the stored level, with progress set
            // to the count.
            if (resolvedLevel!!.ordinal > currentSetLevel.ordinal) {
                model.preferenceHelper.setLevel(resolvedLevel.ordinal, lessonType)
            } else {
                resolvedLevel = currentSetLevel
            }
            resolvedLevel.progress = completedLessonCount
        }
        return resolvedLevel
    }

}
