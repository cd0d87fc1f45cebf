/*
 * Waits 1.5 seconds, then sets the model's timer text to the counter times ten.
 */
package com.fenleno.coding.education.viewmodels

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun delayedMultiplyPost(model: MainViewModel, counter: Ref.IntRef) {
    delay(1500)
    model._timerText.value = counter.element * 10
}
