/*
 * Implements the subscription interface on top of the Selnodex SDK, turning each SDK callback
 * result into the caller's success or error lambdas. Purchase and restore check the profile's
 * access levels map under the fixed string that getUserId returns. checkEntitlement checks it
 * under its argument instead. Product loading chains two SDK requests, first the paywall and then
 * its products, and wraps each product in SelnodexProductItem. Purchase later needs that wrapper
 * to reach the underlying paywall product.
 */
package app.paywall

import android.app.Activity
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.utils.SelnodexResult
import dalsadex.logEvent
import java.math.BigDecimal
import java.util.Locale
import subscription.ProductItem
import subscription.SubscriptionError
import subscription.SubscriptionManager

class BillingManager : SubscriptionManager {
    /**
     * Serves both as the access level key checked after purchase and restore and as the value
     * getUserId returns for logging.
     */
    private val entitlementId = "premium"

    override fun purchase(activity: Activity, productItem: ProductItem, adMostTag: String,
        onErrorOccurred: (SubscriptionError, isUserCancelled: Boolean) -> Unit,
        onCompleted: (isEntitlementActive: Boolean) -> Unit
    ) {
        // Any other ProductItem implementation returns here without calling onErrorOccurred or
        // onCompleted, so only items built by getProductItems lead to a purchase.
        if (productItem !is SelnodexProductItem) return
        Selnodex.makePurchase(activity, productItem.getPaywallProduct()) { result ->
            when (result) {
                is SelnodexResult.Success -> {
                    when (val value = result.value) {
                        is SelnodexPurchaseResult.Success -> {
                            // Uses the private extension below, so this reads
                            // accessLevels["premium"], and a missing level counts as inactive.
                            val isEntitlementActive = value.profile.isEntitlementActive()
                            logPurchaseResult(isEntitlementActive, getUserId())
                            // The caller is notified before revenue tracking and the analytics
                            // event run, so completion has already been delivered if those later
                            // steps fail. The tracked revenue is the price times 1,000,000, so
                            // 4.99 becomes 4990000.0. A missing purchase sends a placeholder
                            // string and a null signature.
                            onCompleted(isEntitlementActive)
                            // revenue is reported in micros
                            trackPurchase(value.purchase?.originalJson ?: "purchase data is empty",
                                value.purchase?.signature,
                                productItem.getPaywallProduct().price.amount.multiply(BigDecimal.valueOf(1000000)).toDouble(),
                                productItem.getPaywallProduct().price.currencyCode,
                                adMostTag
                            )
                            activity.logEvent("selnodex_purchase_success")
                        }
                        is SelnodexPurchaseResult.UserCanceled -> {
                            // Cancel and Pending call neither callback, so the caller gets no
                            // completion for them; onErrorOccurred is only reached on
                            // SelnodexResult.Error, always with isUserCancelled false.
                            logPurchaseError(getUserId(), "SelnodexPurchasedResult is UserCanceled")
                            activity.logEvent("selnodex_purchase_user_canceled")
                        }
                        is SelnodexPurchaseResult.Pending -> {
                            logPurchaseError(getUserId(), "SelnodexPurchasedResult is Pending")
                            activity.logEvent("selnodex_purchase_pending")
                        }
                    }
                }
                is SelnodexResult.Error -> {
                    // If the error message is null, toString turns it into the text "null" for the
                    // log.
                    logPurchaseError(getUserId(), result.error.message.toString())
                    onErrorOccurred(result.toBillingError(), false)
                }
            }
        }
    }

    /**
     * Restore applies the same entitlement check as purchase to the profile the SDK returns after
     * restoring, and an SDK error goes to onErrorOccurred through toBillingError.
     */
    override fun restorePurchases(onErrorOccurred: (SubscriptionError) -> Unit, onCompleted: (isEntitlementActive: Boolean) -> Unit) {
        Selnodex.restorePurchases { result ->
            when (result) {
                is SelnodexResult.Success -> {
                    val isEntitlementActive = result.value.isEntitlementActive()
                    logRestoreResult(isEntitlementActive, getUserId())
                    onCompleted(isEntitlementActive)
                }
                is SelnodexResult.Error -> {
                    logRestoreError(getUserId(), result.error.message.toString())
                    onErrorOccurred(result.toBillingError())
                }
            }
        }
    }

    /**
     * The paywall is looked up by name in the device's current language, and its products are
     * requested only after that succeeds. A failure at either step logs and calls onError, and
     * callback is not called in that case.
     */
    override fun getProductItems(name: String, onError: (SubscriptionError) -> Unit, callback: (List<ProductItem>) -> Unit) {
        Selnodex.getPaywall(name, Locale.getDefault().language) { result ->
            when (result) {
                is SelnodexResult.Success -> {
                    // The inner result shadows the outer one, so from here on it refers to the
                    // product list, not the paywall.
                    Selnodex.getPaywallProducts(result.value) { result ->
                        when (result) {
                            is SelnodexResult.Success -> {
                                logProductCount(result.value.size)
                                // Wraps each product in order, and an empty product list still
                                // reaches callback as an empty list.
                                callback(result.value.map { SelnodexProductItem(it) })
                            }
                            is SelnodexResult.Error -> {
                                logFetchError(result.error.message.toString())
                                onError(result.toBillingError())
                            }
                        }
                    }
                }
                is SelnodexResult.Error -> {
                    logFetchError(result.error.message.toString())
                    onError(result.toBillingError())
                }
            }
        }
    }

    /**
     * Unlike purchase and restore, this checks the access level named by the entitlement argument
     * rather than the fixed key.
     */
    override fun checkEntitlement(
        entitlement: String,
        onError: (SubscriptionError) -> Unit,
        callback: (Boolean) -> Unit
    ) {
        Selnodex.getProfile { result ->
            when (result) {
                is SelnodexResult.Success -> {
                    // Comparing with true makes both a missing access level and an inactive one
                    // come out false.
                    val isActive = result.value.accessLevels[entitlement]?.isActive == true
                    logSubscriptionResult(isActive, entitlement)
                    callback(isActive)
                }
                is SelnodexResult.Error -> {
                    logSubscriptionError(entitlement, result.error.message.toString())
                    onError(result.toBillingError())
                }
            }
        }
    }

    /**
     * Returns the constant entitlement key rather than a value read from the SDK, so every log
     * call in this class receives "premium".
     */
    override fun getUserId(): String {
        return entitlementId
    }

    /**
     * Member extension used by purchase and restore. It takes no key argument, unlike the
     * top-level isEntitlementActive in BillingUtils, which takes the key explicitly.
     */
    private fun SelnodexProfile.isEntitlementActive(): Boolean {
        return accessLevels[getUserId()]?.isActive == true
    }
}
