/*
 * A single onboarding quiz, whose correctOptionPosition checkAnswer matches against the selected
 * option position.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import androidx.annotation.Keep

@Keep
data class OnboardingQuiz(
    val sectionId: String,
    val question: String,
    val optionList: List<String>,
    val correctOptionPosition: Int,
    val solution: String
)
