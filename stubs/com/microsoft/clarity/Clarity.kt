/*
 * Stand-in for the Clarity session-analytics SDK, which the registry doesn't serve: it records
 * nothing.
 */
package com.microsoft.clarity

import android.content.Context

class ClarityConfig(val projectId: String)

object Clarity {
    fun initialize(context: Context, config: ClarityConfig): Boolean = false

    fun setCustomUserId(customUserId: String?): Boolean = false
}
