/*
 * Defines seven ordered levels, each owning a band of text and of video completion percentage plus
 * a title, icon and lesson counts, and rescales a percentage to 0..100 within the level's own
 * band.
 */
package com.fenleno.coding.education.model

import app.resources.DrawableResources
import app.resources.StringResourceIds

/**
 * progress is a var on enum singletons, so a written value is shared by every reader of that
 * level.
 */
enum class Level(
    val id: Int,
    val textResId: Int,
    val textPercentRange: IntRange,
    val videoPercentRange: IntRange,
    val textLessonCount: Int,
    val videoLessonCount: Int,
    val iconResId: Int,
    var progress: Int = 0,
) {
    /**
     * Bands are contiguous and ascending, text 0..9, 10..27 up to 100 and video 0..6, 7..19 up to
     * 100, so each percentage falls in one band.
     */
    Level1(1, StringResourceIds.code_journey_initiate, 0..9, 0..6, 5, 5, DrawableResources.ic_level_1_active),
    Level2(2, StringResourceIds.basic_structure_explorer, 10..27, 7..19, 10, 10, DrawableResources.ic_level_2_active),
    Level3(3, StringResourceIds.data_structures_specialist, 28..44, 20..33, 10, 11, DrawableResources.ic_level_3_active),
    Level4(4, StringResourceIds.flow_control_engineer, 45..62, 34..48, 10, 12, DrawableResources.ic_level_4_active),
    Level5(5, StringResourceIds.function_module_architect, 63..79, 49..65, 10, 13, DrawableResources.ic_level_5_active),
    Level6(6, StringResourceIds.python_code_expert, 80..97, 66..83, 10, 14, DrawableResources.ic_level_6_active),
    Level7(7, StringResourceIds.python_master, 98..100, 84..100, 2, 13, DrawableResources.ic_level_7_active);

    private fun first(): Int = textPercentRange.first
    private fun last(): Int = textPercentRange.last

    /**
     * Comparisons use ordinal, which follows declaration order and here equals id minus one.
     */
    fun ifEquals(other: Level): Boolean {
        return this.ordinal == other.ordinal
    }

    fun ifGreaterThan(other: Level): Boolean {
        return this.ordinal > other.ordinal
    }

    fun ifLessThan(other: Level): Boolean {
        return this.ordinal < other.ordinal
    }

    /**
     * Multiplies before dividing, so the last value of each range scales to 100.
     */
    fun textScalePercentage(percentage: Int) = (100 * (percentage - first())) / (last() - first())

    /**
     * Level3 at 26 gives 100*(26-20)/(33-20) = 600/13, truncated to 46.
     */
    fun videoScalePercentage(percentage: Int) =
        (100 * (percentage - videoPercentRange.first)) / (videoPercentRange.last - videoPercentRange.first)
}
