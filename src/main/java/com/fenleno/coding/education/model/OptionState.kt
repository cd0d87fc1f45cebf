/*
 * Four states for an answer option: true, false, default and not selected.
 */
package com.fenleno.coding.education.model

enum class OptionState {
    TRUE,
    FALSE,
    DEFAULT,
    NOT_SELECTED
}
