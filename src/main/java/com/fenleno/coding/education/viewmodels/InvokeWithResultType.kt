/*
 * Passes baseLayout to function once; the body itself never suspends.
 */
package com.fenleno.coding.education.viewmodels

import com.fenleno.coding.education.model.ResultType

suspend fun invokeWithResultType(function: (ResultType) -> Unit, baseLayout: ResultType) {
    function.invoke(baseLayout)
}
