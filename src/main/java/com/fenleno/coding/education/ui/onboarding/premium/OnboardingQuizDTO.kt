/*
 * A quiz record with four separate option fields, where the correct answer is stored as text
 * rather than a position.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import androidx.annotation.Keep

@Keep
data class OnboardingQuizDTO(
    val sectionId: String,
    val question: String,
    val optionA: String,
    val optionB: String,
    val optionC: String,
    val optionD: String,
    val correctOption: String,
    val solution: String
)
