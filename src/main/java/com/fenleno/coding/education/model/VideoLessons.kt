/*
 * Pairs sections with their video lessons; @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.fenleno.coding.education.model

import androidx.annotation.Keep

@Keep
data class VideoLessons(val sections: List<Section>, val videos: List<Lesson>)
