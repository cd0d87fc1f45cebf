/*
 * The two question formats: multiple choice and drag and drop.
 */
package com.fenleno.coding.education.model

enum class QuestionType {
    MULTIPLE_CHOICE,
    DRAG_DROP
}
