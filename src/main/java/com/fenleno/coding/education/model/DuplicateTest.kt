/*
 * Holds content, section and lecture ids with a replaceable, mutable answer list; roomId defaults
 * to 0.
 */
package com.fenleno.coding.education.model

data class DuplicateTest(
	val contentId: Int,
	val sectionId: Int,
	val lectureId: Int,
	var answers: MutableList<Answer>,
	val roomId: Int = 0,
)
