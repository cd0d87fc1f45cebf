// Stand-in for the Adjust 5 attribution SDK (the served release lacks a dependency): its start
// settings, which the stand-in ignores.
package com.adjust.sdk

import android.content.Context

class AdjustConfig(context: Context, appToken: String, environment: String) {

    fun setFbAppId(fbAppId: String) {
    }

    fun setLogLevel(logLevel: LogLevel) {
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
