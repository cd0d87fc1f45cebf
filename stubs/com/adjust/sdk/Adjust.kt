// Stand-in for the Adjust 5 attribution SDK (the served release lacks a dependency): records nothing,
// has no ad id and reports itself disabled.
package com.adjust.sdk

import android.content.Context

object Adjust {

    fun initSdk(config: AdjustConfig) {
    }

    fun enable() {
    }

    fun trackEvent(event: AdjustEvent) {
    }

    fun getAdid(callback: (String?) -> Unit) {
        callback(null)
    }

    fun isEnabled(context: Context, callback: (Boolean) -> Unit) {
        callback(false)
    }
}
