package helpers

import android.app.Activity

object PriceHelper {

    /**
     * The app keeps no prices of its own: the paywall window shows the prices that the paywall
     * SDK loads with it, so there is nothing to refresh here.
     */
    fun updatePrices(activity: Activity) {
    }
}
