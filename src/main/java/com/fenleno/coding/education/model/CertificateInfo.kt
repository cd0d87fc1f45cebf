/*
 * Lists three certificate tiers, each tying a level and a point range to its icon, background, box
 * and dialog drawables.
 */
package com.fenleno.coding.education.model

import app.resources.DrawableResources
import kotlin.ranges.IntRange

/**
 * progress is a var, so changing it on a constant is seen app-wide.
 */
enum class CertificateInfo(
    var progress: Int,
    val levelIconResId: Int,
    val level: Int,
    val pointRange: IntRange,
    val bgResId: Int,
    val bgTextResId: Int,
    val boxResId: Int,
    val dialogBgResId: Int,
    val defaultBoxResId: Int = DrawableResources.box_cerctificate,
) {
    /**
     * The range excludes 1750, so exactly 1750 points falls into Silver instead.
     */
    Bronze(
        0,
        DrawableResources.ic_level_3_active,
        3,
        1000..<1750,
        DrawableResources.bg_platinium,
        DrawableResources.bg_platinium_btn,
        DrawableResources.box_platinum,
        DrawableResources.bg_dialog_certificate_platinum,
    ),
    Silver(
        0,
        DrawableResources.ic_level_5_active,
        5,
        1750..<2650,
        DrawableResources.bg_silver,
        DrawableResources.bg_silver_btn,
        DrawableResources.box_silver,
        DrawableResources.bg_dialog_certificate_silver,
    ),
    /**
     * Closed at 5000, so 5000 counts as Gold; scores under 1000 or over 5000 lie in no tier's
     * range.
     */
    Gold(
        0,
        DrawableResources.ic_level_7_active,
        7,
        2650..5000,
        DrawableResources.bg_gold,
        DrawableResources.bg_gold_btn,
        DrawableResources.box_gold,
        DrawableResources.bg_dialog_certificate_gold,
    ),
}
