/*
 * Holds a callback and a ResultType; each invoke calls the callback with that type.
 */
package com.fenleno.coding.education

import com.fenleno.coding.education.model.ResultType

class InsertTestCoroutine(
    private val callback: (ResultType) -> Unit,
    private val type: ResultType
) {
    operator fun invoke() {
        callback(type)
    }
}
