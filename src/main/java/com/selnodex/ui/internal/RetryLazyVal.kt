/*
 * A property delegate that stores the initializer's result only when it is non-null, so a null
 * result is computed again on the next read.
 */
package com.selnodex.ui.internal

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class RetryLazyVal<out T>(
    val initializer: () -> T,
) : ReadOnlyProperty<Any?, T> {
    private var value: Any? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A null result is returned without being stored.
        if (value == null) value = initializer() ?: return null as T
        return value as T
    }
}
