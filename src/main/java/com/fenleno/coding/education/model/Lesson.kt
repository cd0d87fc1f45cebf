/*
 * Holds one lesson's ids, name and optional video URL, text and duration; Parcelize generates the
 * Parcelable code so it can travel in Parcels.
 */
package com.fenleno.coding.education.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Lesson(
    val contentId: Int,
    val sectionId: Int,
    val lessonId: Int,
    val lessonName: String,
    val lessonVideoUrl: String?,
    val lessonText: String?,
    var lessonVideoDuration: Long?,
    val roomId: Int = 0
) : Parcelable
