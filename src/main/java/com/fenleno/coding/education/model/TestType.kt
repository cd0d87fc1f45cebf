/*
 * Enumerates the five test kinds, from TEXT to FIND_WORD.
 */
package com.fenleno.coding.education.model

enum class TestType {
    TEXT, IMAGE, AUDIO, COMPLETE_SENTENCE, FIND_WORD
}
