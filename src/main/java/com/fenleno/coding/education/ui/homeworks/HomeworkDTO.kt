/*
 * Homework as received, with English and Spanish task text sharing one solution.
 */
package com.fenleno.coding.education.ui.homeworks

import androidx.annotation.Keep

@Keep
data class HomeworkDTO(
    val id: String,
    val level: String,
    val homework_en: String,
    val homework_es: String,
    val solution: String
)
