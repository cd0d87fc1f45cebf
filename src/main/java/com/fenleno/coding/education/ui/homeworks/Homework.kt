/*
 * One homework item ready for display, with a number and a completion flag that can change.
 */
package com.fenleno.coding.education.ui.homeworks

import androidx.annotation.Keep

@Keep
data class Homework(
    val id: String,
    val level: String,
    val homework: String,
    val solution: String,
    var displayNumber: Int = 0,
    var isCompleted: Boolean = false
)
