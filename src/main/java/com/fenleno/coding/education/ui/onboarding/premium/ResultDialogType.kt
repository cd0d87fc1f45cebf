/*
 * Pairs each result dialog's message with its button label: CONTINUE introduces the quiz, and
 * CORRECT and INCORRECT both offer go_to_app.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import app.resources.StringResourceIds

enum class ResultDialogType(val textResId: Int, val buttonTextResId: Int) {
    CONTINUE(
        StringResourceIds.let_s_see_how_much_you_remember_the_topics_you_worked_on,
        StringResourceIds._continue
    ),
    CORRECT(
        StringResourceIds.you_will_be_a_great_programmer,
        StringResourceIds.go_to_app
    ),
    INCORRECT(
        StringResourceIds.reviewing_past_topics_would_be_beneficial,
        StringResourceIds.go_to_app
    )
}
