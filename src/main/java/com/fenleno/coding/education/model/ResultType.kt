/*
 * Names the four outcomes recorded for a question: correct, wrong, skipped or timed out.
 */
package com.fenleno.coding.education.model

enum class ResultType {
    TRUE, FALSE, SKIP, TIMEUP
}
