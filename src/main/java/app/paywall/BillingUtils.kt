/*
 * Translates SDK types into the app's subscription types and reports a finished purchase with a
 * revenue multiplier. toBillingPeriod and toBillingError are public wrappers over private mapping
 * functions. logPurchaseSuccess builds a period key, looks up its multiplier in a JSON map and
 * sends the scaled revenue to AdjustManager.
 */
package app.paywall

import app.analytics.AdjustManager
import com.selnodex.models.SelnodexEligibility
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.selnodex.models.SelnodexProfile
import com.selnodex.utils.SelnodexResult
import dalsadex.remoteconfig.logDebug
import dalsadex.parseJsonToMap
import subscription.SubscriptionError
import subscription.SubscriptionPeriod

private val defaultLogger = DefaultLoggerHolder.logger

fun SelnodexPeriodUnit.toBillingPeriod(): SubscriptionPeriod = mapPeriodUnit(this)

fun SelnodexResult.Error.toBillingError(): SubscriptionError = toErrorInfo(this)

fun getDefaultLogger() = defaultLogger

/**
 * A missing access level and an inactive one both yield false.
 */
fun isEntitlementActive(profile: SelnodexProfile, entitlementId: String): Boolean {
    return profile.accessLevels[entitlementId]?.isActive == true
}

fun logPurchaseSuccess(paywallProduct: SelnodexPaywallProduct, multiplierMapString: String) {
    "SelnodexSubscriptionManager paywall_purchase_successful_${paywallProduct.paywallName}".logDebug()
    // Without subscription details there is no period to build the key from, so nothing is
    // tracked.
    if(paywallProduct.subscriptionDetails == null){
        "SelnodexSubscriptionManager SubscriptionDetails is empty".logDebug()
        return
    }
    val period = paywallProduct.subscriptionDetails!!.subscriptionPeriod
    // period key such as "P1M", suffixed with "_T" when the introductory offer applies
    val adjustName = "P${period.numberOfUnits}${period.unit.name.first()}${if(paywallProduct.subscriptionDetails!!.introductoryOfferEligibility == SelnodexEligibility.ELIGIBLE)"_T" else ""}"
    val multiplierMap : Map<String, Double>? = multiplierMapString.parseJsonToMap()
    // Falls back to 1.0 when the JSON yields no map or has no entry for the key, so the price is
    // then tracked unchanged.
    val multiplier : Double = multiplierMap?.get(adjustName) ?: 1.0
    // A plain product of multiplier and price with no unit scaling, so a multiplier of 2.0 on a
    // 9.99 price gives 19.98.
    val multiplierRevenueCent = multiplier * paywallProduct.price.amount.toDouble()
    "SelnodexSubscriptionManager adjust_product_duration_${adjustName}".logDebug()
    "SelnodexSubscriptionManager adjust_product_multiplier_revenue_${multiplierRevenueCent}".logDebug()
    "SelnodexSubscriptionManager product price currency : ${paywallProduct.price.currencyCode}".logDebug()
    AdjustManager.trackMultiplierEvent(adjustName, multiplierRevenueCent, paywallProduct.price.currencyCode)
}

private fun mapPeriodUnit(unit: SelnodexPeriodUnit): SubscriptionPeriod {
    // UNKNOWN and any unit not listed fall to SubscriptionPeriod.UNKNOWN.
    return when (unit) {
        SelnodexPeriodUnit.UNKNOWN -> return SubscriptionPeriod.UNKNOWN
        SelnodexPeriodUnit.DAY -> SubscriptionPeriod.DAILY
        SelnodexPeriodUnit.WEEK -> SubscriptionPeriod.WEEKLY
        SelnodexPeriodUnit.MONTH -> SubscriptionPeriod.MONTHLY
        SelnodexPeriodUnit.YEAR -> SubscriptionPeriod.ANNUAL
        else -> SubscriptionPeriod.UNKNOWN
    }
}

private fun toErrorInfo(e: SelnodexResult.Error): SubscriptionError {
    // The numeric code is the enum ordinal, so it depends on the declaration order of the error
    // code constants.
    return SubscriptionError(e.error.selnodexErrorCode.ordinal, e.error.message.toString())
}
