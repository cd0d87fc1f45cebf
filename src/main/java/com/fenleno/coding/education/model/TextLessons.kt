/*
 * Holds one content list per language: English, Spanish, French and Portuguese.
 */
package com.fenleno.coding.education.model

import androidx.annotation.Keep

/**
 * Kept from code shrinking.
 */
@Keep
data class TextLessons(
    val english: List<ContentDTO>,
    val spanish: List<ContentDTO>,
    val french: List<ContentDTO>,
    val portuguese: List<ContentDTO>,
)
