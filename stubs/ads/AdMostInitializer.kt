/*
 * Stand-in for the ad library's AdMost start-up helper; the AdMost SDK is not served, so no ad
 * network starts and the listener hears that initialisation failed.
 */
package ads

import admost.sdk.listener.AdMostInitListener
import android.app.Activity

class AdMostInitializer(private val activity: Activity) {

    fun initialize(appId: String, listener: AdMostInitListener) {
        listener.onInitFailed(0)
    }
}
