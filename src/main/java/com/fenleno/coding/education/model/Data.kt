/*
 * Bundles the text, video and quiz lessons, onboarding quizzes and homework list into one
 * read-only value.
 */
package com.fenleno.coding.education.model

import androidx.annotation.Keep
import com.fenleno.coding.education.ui.homeworks.HomeworkDTO

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class Data(
	val textLessons: TextLessons,
	val videoLessons: VideoLessons,
	val quizLessons: QuizLessons,
	val onboardingQuizzes: OnboardingQuizzes,
	val homeworks: List<HomeworkDTO>
)
