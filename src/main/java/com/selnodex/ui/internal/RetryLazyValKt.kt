/*
 * Wraps an initializer in a RetryLazyVal delegate.
 */
@file:JvmName("RetryLazyValKt")

package com.selnodex.ui.internal

import kotlin.properties.ReadOnlyProperty

internal fun <T : Any?> retryLazy(initializer: () -> T): ReadOnlyProperty<Any?, T> = RetryLazyVal(initializer)
