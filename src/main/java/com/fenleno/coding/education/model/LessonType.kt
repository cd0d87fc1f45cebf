/*
 * Enumerates the lesson categories and ties each to a label string, an icon, a navigation
 * destination id and four box drawables for the plain, selected, premium and selected premium
 * states.
 */
package com.fenleno.coding.education.model

import app.resources.DrawableResources
import app.resources.StringResourceIds
import app.resources.ViewIds

/**
 * Entries pass values by position, so a parameter added or reordered here shifts every entry's
 * values.
 */
enum class LessonType(
    val nameResId: Int,
    val imageResId: Int,
    val destinationId: Int,
    val boxResId: Int,
    val selectedBoxResId: Int,
    val premiumBoxResId: Int,
    val selectedPremiumBoxResId: Int,
) {
    /**
     * TEXT and VIDEO share the section destination id and differ only in label, icon and boxes.
     */
    TEXT(
        StringResourceIds.text_lessons,
        DrawableResources.ic_text_lesson,
        ViewIds.sectionFragment,
        DrawableResources.box_text1,
        DrawableResources.box_text2,
        DrawableResources.box_text_lessons_pre1,
        DrawableResources.box_text_lessons_pre2,
    ),
    VIDEO(
        StringResourceIds.video_lessons,
        DrawableResources.ic_video_lesson,
        ViewIds.sectionFragment,
        DrawableResources.box_video1,
        DrawableResources.box_video2,
        DrawableResources.box_video_pre1,
        DrawableResources.box_video_pre2,
    ),
    QUIZZES(
        StringResourceIds.quizzes,
        DrawableResources.ic_quizzes_light,
        ViewIds.quizzesSectionFragment,
        DrawableResources.box_quizzes1,
        DrawableResources.box_quizzes2,
        DrawableResources.box_quizzes_pre1,
        DrawableResources.box_quizzes_pre2,
    ),
    /**
     * HOMEWORKS reuses the quizzes icon and all four quizzes boxes, differing from QUIZZES only in
     * label and destination.
     */
    HOMEWORKS(
        StringResourceIds.homeworks,
        DrawableResources.ic_quizzes_light,
        ViewIds.homeworksLevelsFragment,
        DrawableResources.box_quizzes1,
        DrawableResources.box_quizzes2,
        DrawableResources.box_quizzes_pre1,
        DrawableResources.box_quizzes_pre2,
    )
}
