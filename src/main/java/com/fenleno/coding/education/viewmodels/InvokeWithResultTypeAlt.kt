/*
 * Invokes the given callback once with baseLayout; nothing in the body suspends.
 */
package com.fenleno.coding.education.viewmodels

import com.fenleno.coding.education.model.ResultType

suspend fun invokeWithResultTypeAlt(updateDisplayMode2: (ResultType) -> Unit, baseLayout: ResultType) {
    updateDisplayMode2.invoke(baseLayout)
}
