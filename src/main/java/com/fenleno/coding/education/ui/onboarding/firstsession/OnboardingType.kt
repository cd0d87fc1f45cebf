/*
 * Names the five kinds of onboarding screen, one constant each.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import androidx.annotation.Keep

@Keep
enum class OnboardingType {
    ONBOARDING_1,
    ONBOARDING_GAME,
    ONBOARDING_GAME_RESULT,
    ONBOARDING_QUESTION,
    ONBOARDING_LOADING
}
