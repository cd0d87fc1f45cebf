/*
 * Defines the contract for subscription backends, covering purchase, restore, product loading,
 * entitlement checks and user id, with inherited logging and a default purchase tracker.
 */
package subscription

import admost.sdk.base.AdMost
import android.app.Activity

interface SubscriptionManager : SubscriptionLogger {
    /**
     * Starts the purchase flow for [productItem]. [onErrorOccurred] receives the error and a flag supplied by
     * the backend; [onCompleted] receives the purchase result.
     */
    fun purchase(activity: Activity, productItem: ProductItem, adMostTag: String, onErrorOccurred: (SubscriptionError, Boolean) -> Unit, onCompleted: (Boolean) -> Unit)
    fun restorePurchases(onErrorOccurred: (SubscriptionError) -> Unit, onCompleted: (Boolean) -> Unit)
    fun getProductItems(name: String, onError: (SubscriptionError) -> Unit, callback: (List<ProductItem>) -> Unit)
    /**
     * The defaults let a caller check the entitlement named by the user id and ignore errors, as
     * EasySubscription.initialize does.
     */
    fun checkEntitlement(entitlement: String = getUserId(), onError: (SubscriptionError) -> Unit = {}, callback: (Boolean) -> Unit)
    fun getUserId(): String

    /**
     * The default forwards to the companion object, so the same tracking is also reachable without
     * a manager instance.
     */
    fun trackPurchase(purchaseData: String, signature: String?, priceAmount: Double, currency: String, adMostTag: String) {
        AdMostTracker.trackIAP2(purchaseData, signature, priceAmount, currency, adMostTag)
    }

    companion object AdMostTracker {

        fun trackIAP2(purchaseData: String, signature: String?, priceAmount: Double, currency: String, adMostTag: String) {
            // Wraps the single tag in a one-element array because the AdMost call takes an array
            // of tags.
            AdMost.getInstance().trackIAP(purchaseData, signature, priceAmount, currency, arrayOf(adMostTag), false)
        }
    }
}
