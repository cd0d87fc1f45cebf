/*
 * Wraps a list of onboarding quiz DTOs; @Keep protects it from code shrinking.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import androidx.annotation.Keep

@Keep
data class QuizApiResponse(val data: List<OnboardingQuizDTO>)
