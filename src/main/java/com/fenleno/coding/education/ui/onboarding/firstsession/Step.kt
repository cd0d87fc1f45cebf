/*
 * Holds one game step's two string ids, its colour and background ids for the selected and
 * unselected states, and two mutable flags.
 */
package com.fenleno.coding.education.ui.onboarding.firstsession

import androidx.annotation.Keep

@Keep
data class Step(
    val stepTextId: Int,
    val textId: Int,

    val selectedTextColor: Int,
    val unselectedTextColor: Int,

    val selectedBox: Int,
    val unselectedBox: Int,


    var selected: Boolean,
    var nextStep: Boolean
)
