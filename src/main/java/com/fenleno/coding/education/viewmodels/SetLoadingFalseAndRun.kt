/*
 * Sets isSectionComplete to false, then runs the runnable synchronously.
 */
package com.fenleno.coding.education.viewmodels

suspend fun setLoadingFalseAndRun(model: MainViewModel, runnable: Runnable) {
    model.isSectionComplete.value = false
    runnable.run()
}
