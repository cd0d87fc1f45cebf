// Stand-in for the paywall SDK `com.selnodex` (not served here). It serves a plain paywall for any
// placement, and as its products the offers the app names (`offers.OfferType`: ids and periods, at
// no price). It always answers unpaid: the store sells nothing here, so a purchase fails ("billing
// not available"), and a profile or restore carries no access level. It offers no switch to paid.
package com.selnodex

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexEligibility
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexPeriodUnit
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.SelnodexResult
import java.math.BigDecimal
import offers.OfferType

object Selnodex {

    fun getPaywall(placementId: String, locale: String, callback: (SelnodexResult<SelnodexPaywall>) -> Unit) {
        callback(SelnodexResult.Success(SelnodexPaywall(placementId, "Paywall $placementId")))
    }

    fun getPaywallProducts(paywall: SelnodexPaywall, callback: (SelnodexResult<List<SelnodexPaywallProduct>>) -> Unit) {
        callback(SelnodexResult.Success(OfferType.values().map { product(paywall, it) }))
    }

    /** An offer as the store would list it: its period code ("P1W", "P1Y", "_T" for a trial) read into a period. */
    private fun product(paywall: SelnodexPaywall, offer: OfferType): SelnodexPaywallProduct {
        val code = offer.interval()
        val unit = SelnodexPeriodUnit.values().firstOrNull { it.name.first() == code[2] } ?: SelnodexPeriodUnit.UNKNOWN
        val eligibility = if (code.endsWith("_T")) SelnodexEligibility.ELIGIBLE else SelnodexEligibility.INELIGIBLE
        val name = offer.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        return SelnodexPaywallProduct(
            paywall.name,
            SelnodexPaywallProduct.Price(BigDecimal.ZERO, "USD"),
            SelnodexPaywallProduct.SubscriptionDetails(SelnodexPaywallProduct.Period(code[1].digitToInt(), unit), eligibility),
            ProductDetails(offer.id(), name, name, name)
        )
    }

    fun makePurchase(activity: Activity, product: SelnodexPaywallProduct, callback: (SelnodexResult<SelnodexPurchaseResult>) -> Unit) {
        callback(SelnodexResult.Error(SelnodexError("Billing is not available", SelnodexErrorCode.BILLING_UNAVAILABLE)))
    }

    fun restorePurchases(callback: (SelnodexResult<SelnodexProfile>) -> Unit) {
        callback(SelnodexResult.Success(SelnodexProfile(emptyMap())))
    }

    fun getProfile(callback: (SelnodexResult<SelnodexProfile>) -> Unit) {
        callback(SelnodexResult.Success(SelnodexProfile(emptyMap())))
    }
}
