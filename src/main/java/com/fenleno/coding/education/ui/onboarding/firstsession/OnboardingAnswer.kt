package com.fenleno.coding.education.ui.onboarding.firstsession

import androidx.annotation.Keep

/**
 * Holds one answer option: its text resource, optional dark and light icons, and a rate.
 */
@Keep
data class OnboardingAnswer(
    val answerResId: Int,
    val iconDarkResId: Int? = null,
    val iconLightResId: Int? = null,
    val rate: Int
)
