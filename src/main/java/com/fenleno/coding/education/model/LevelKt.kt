/*
 * Maps a completion percentage to a level by lesson type, sending 0 or less to Level1 and 100 or
 * more to Level7.
 */
@file:JvmName("LevelKt")

package com.fenleno.coding.education.model

import dalsadex.remoteconfig.logDebug

fun levelOf(
    lessonType: LessonType,
    percentage: Int,
): Level {
    logDebug("Level levelOf() PERCENTAGE : $percentage")
    return if (percentage <= 0) Level.Level1 else if (percentage >= 100) Level.Level7
    else Level.entries.first {
        // Only TEXT and VIDEO check bands; any other type matches the first entry, Level1.
        when (lessonType) {
            LessonType.TEXT -> it.textPercentRange.first <= percentage && it.textPercentRange.last >= percentage
            LessonType.VIDEO -> it.videoPercentRange.first <= percentage && it.videoPercentRange.last >= percentage
            else -> true
        }
    }
}
