/*
 * Sets up app-wide services when the process starts. Remote config defaults are registered from
 * RemoteConfig.Defaults first. Then the subscription SDK is initialized with a logger, an API key
 * read from string resources, and the value returned by initializing AdjustManager for
 * MainActivity with the level and period codes.
 */
package com.fenleno.coding.education

import app.analytics.AdjustManager
import app.core.levelCodes
import app.core.periodCodes
import app.core.RemoteConfig
import app.paywall.getDefaultLogger
import app.resources.HiltApplication
import app.resources.StringResourceIds
import com.fenleno.coding.education.activities.MainActivity
import dagger.hilt.android.HiltAndroidApp
import dalsadex.remoteconfig.DefaultValues
import subscription.EasySubscription

@HiltAndroidApp
class MyApplication : HiltApplication() {

    override fun onCreate() {
        super.onCreate()
        DefaultValues.Builder(RemoteConfig.Defaults).build()
        // AdjustManager.initialize is an argument expression, so Kotlin runs it before
        // EasySubscription.initialize starts.
        EasySubscription.initialize(
            this,
            getDefaultLogger(),
            getString(StringResourceIds.selnodex_public_api_key),
            AdjustManager.initialize(
                this,
                MainActivity::class.java,
                "ADJUST_APP_TOKEN",
                false,
                levelCodes,
                periodCodes
            ),
            false
        )
    }

}
