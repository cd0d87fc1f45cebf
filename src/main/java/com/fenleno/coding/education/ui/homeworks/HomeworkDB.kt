/*
 * A homework reference by numeric id and level, with a mutable roomId.
 */
package com.fenleno.coding.education.ui.homeworks

import androidx.annotation.Keep

@Keep
data class HomeworkDB(
    val id: Int,
    val level: String,
    var roomId: Int = 0
)
