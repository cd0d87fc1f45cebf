/*
 * Reports a purchase's revenue to the analytics tracker, scaled by a per-period multiplier read
 * from a JSON map.
 */
package subscription

import app.analytics.AdjustManager
import dalsadex.remoteconfig.logDebug
import dalsadex.parseJsonToMap
import java.util.Locale

/**
 * Tracks a successful subscription purchase with its converted revenue, using the
 * per-period [multiplierMapString] (a `period -> multiplier` map).
 */
internal fun ProductItem.trackProductPurchase(multiplierMapString: String, interval: String) {
    logDebug("SubscriptionManager paywall_purchase_successful_$id")
    // A null map or an interval missing from it falls back to a multiplier of 1.0.
    val multiplier = multiplierMapString.parseJsonToMap()?.get(interval) ?: 1.0
    val _revenue = multiplier * getPriceAmount()
    // Rounds to two decimals through a US-locale string so the dot parses back, e.g. 2.0 × 3.333
    // gives "6.67".
    val revenue = "%.2f".format(Locale.US, _revenue).toDouble()
    logDebug("SubscriptionManager adjust_product_duration_$interval")
    logDebug("SubscriptionManager adjust_product_multiplier_revenue_$revenue")
    logDebug("SubscriptionManager product price currency : ${getCurrency()}")
    AdjustManager.trackMultiplierEvent(interval, revenue, getCurrency())
}
