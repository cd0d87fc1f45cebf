/*
 * Carries one course-section content item: optional lecture text with three image URLs, plus a
 * question with answer options, where option D and displayId may be null.
 */
package com.fenleno.coding.education.model

data class ContentDTO(
	val contentId: String,
	val courseId: String,
	val sectionId: String,
	val displayId: String?,
	val sectionName: String,
	val lecture: String?,
	val lectureImgUrl1: String,
	val lectureImgUrl2: String,
	val lectureImgUrl3: String,
	val question: String,
	val questionImgUrl: String,
	val optionA: String,
	val optionB: String,
	val optionC: String,
	val optionD: String?,
	val correctOption: String,
	val questionType: String,
)
