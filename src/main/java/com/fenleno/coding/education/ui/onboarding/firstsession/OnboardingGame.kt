/*
 * Defines the onboarding coding game as data. Its only entry, PAGE_1, pairs a page image with six
 * ordered Step records. Every step uses the same white selected and red unselected text colours
 * and the same green and red run-button backgrounds, so the steps differ only in their string ids.
 * All steps start with selected false, and only the first has nextStep true, which marks where
 * play begins.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import androidx.annotation.Keep
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.StringResourceIds

@Keep
enum class OnboardingGame(
    val pageImage: Int,
    val steps: List<Step>
) {
    /**
     * The list is built once with the enum constant, so changing a Step's selected or nextStep
     * flags changes it for every later reader in the process.
     */
    PAGE_1(DrawableResources.img_onb_words, listOf(
        Step(
            StringResourceIds._step_0, StringResourceIds.step_0,
            ColorResources.white, ColorResources.onboarding_code_red_text,
            DrawableResources.selector_btn_run_code_green, DrawableResources.selector_btn_run_code_red,
            false, true
        ),
        Step(
            StringResourceIds._step_1, StringResourceIds.step_1,
            ColorResources.white, ColorResources.onboarding_code_red_text,
            DrawableResources.selector_btn_run_code_green, DrawableResources.selector_btn_run_code_red,
            false, false
        ),
        Step(
            StringResourceIds._step_2, StringResourceIds.step_2,
            ColorResources.white, ColorResources.onboarding_code_red_text,
            DrawableResources.selector_btn_run_code_green, DrawableResources.selector_btn_run_code_red,
            false, false
        ),
        Step(
            StringResourceIds._step_3, StringResourceIds.step_3,
            ColorResources.white, ColorResources.onboarding_code_red_text,
            DrawableResources.selector_btn_run_code_green, DrawableResources.selector_btn_run_code_red,
            false, false
        ),
        Step(
            StringResourceIds._step_4, StringResourceIds.step_4,
            ColorResources.white, ColorResources.onboarding_code_red_text,
            DrawableResources.selector_btn_run_code_green, DrawableResources.selector_btn_run_code_red,
            false, false
        ),
        Step(
            StringResourceIds._step_5, StringResourceIds.step_5,
            ColorResources.white, ColorResources.onboarding_code_red_text,
            DrawableResources.selector_btn_run_code_green, DrawableResources.selector_btn_run_code_red,
            false, false
        )
    ))
}
