// Stand-in for the paywall SDK `com.selnodex` (not served here). It always answers unpaid: no paywall
// or product can be loaded, a purchase fails, and a profile or restore carries no access level.
// It offers no switch to paid.
package com.selnodex

import android.app.Activity
import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.SelnodexResult

object Selnodex {

    fun getPaywall(placementId: String, locale: String, callback: (SelnodexResult<SelnodexPaywall>) -> Unit) {
        callback(SelnodexResult.Error(SelnodexError("Paywall $placementId is not served here", SelnodexErrorCode.UNAVAILABLE)))
    }

    fun getPaywallProducts(paywall: SelnodexPaywall, callback: (SelnodexResult<List<SelnodexPaywallProduct>>) -> Unit) {
        callback(SelnodexResult.Error(SelnodexError("Products are not served here", SelnodexErrorCode.UNAVAILABLE)))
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
