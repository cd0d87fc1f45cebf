/*
 * Links each grade to the string resource id for its message; ordinals follow declaration order,
 * BAD first.
 */
package com.fenleno.coding.education.model

import app.resources.StringResourceIds

enum class Grade(val textResId: Int) {
	BAD(textResId = StringResourceIds.try_again),
	MEDIUM(textResId = StringResourceIds.improvable),
	GOOD(textResId = StringResourceIds.good_job),
	PERFECT(textResId = StringResourceIds.perfect),
}
