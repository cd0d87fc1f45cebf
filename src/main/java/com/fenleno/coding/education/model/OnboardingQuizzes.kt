/*
 * Groups onboarding quiz entries by language, one list each for English, Spanish, French and
 * Portuguese, with @Keep blocking shrinking.
 */
package com.fenleno.coding.education.model

import androidx.annotation.Keep
import com.fenleno.coding.education.ui.onboarding.premium.OnboardingQuizDTO

@Keep
data class OnboardingQuizzes(
    val english: List<OnboardingQuizDTO>,
    val spanish: List<OnboardingQuizDTO>,
    val french: List<OnboardingQuizDTO>,
    val portuguese: List<OnboardingQuizDTO>,
)
