// Stand-in for the paywall SDK `com.selnodex` (not served here): the paywall, product, profile and
// purchase models its callers read.
package com.selnodex.models

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.math.BigDecimal

class SelnodexPaywall(val placementId: String, val name: String)

class SelnodexPaywallProduct(
    val paywallName: String,
    val price: Price,
    val subscriptionDetails: SubscriptionDetails?,
    val productDetails: ProductDetails
) {
    class Price(val amount: BigDecimal, val currencyCode: String)

    class SubscriptionDetails(val subscriptionPeriod: Period, val introductoryOfferEligibility: SelnodexEligibility)

    class Period(val numberOfUnits: Int, val unit: SelnodexPeriodUnit)
}

enum class SelnodexPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

enum class SelnodexEligibility { ELIGIBLE, INELIGIBLE }

/** Access levels by id; the stand-in's profiles have none. */
class SelnodexProfile(val accessLevels: Map<String, AccessLevel>) {
    class AccessLevel(val isActive: Boolean)
}

sealed class SelnodexPurchaseResult {
    class Success(val profile: SelnodexProfile, val purchase: Purchase?) : SelnodexPurchaseResult()
    object UserCanceled : SelnodexPurchaseResult()
    object Pending : SelnodexPurchaseResult()
}
