/*
 * Wraps one Data payload; getContents receives a list of these.
 */
package com.fenleno.coding.education.model

import androidx.annotation.Keep

@Keep
data class AllContentDTO(
    val data: Data,
)
