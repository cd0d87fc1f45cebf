package subscription

import android.app.Activity

/**
 * Debug-mode decorator.
 *
 * Purchase and restore always report success and every entitlement check always returns true, so the
 * paywall can be developed against a fully "subscribed" state. Product items and the user id are delegated
 * to the wrapped [manager] unchanged.
 */
internal class DebugSubscriptionManager(private val manager: SubscriptionManager) : SubscriptionManager {

    /**
     * The wrapped manager is never called, so no purchase flow starts and the persisting layer
     * never records this result. onErrorOccurred is never invoked.
     */
    override fun purchase(activity: Activity, productItem: ProductItem, adMostTag: String, onErrorOccurred: (SubscriptionError, Boolean) -> Unit, onCompleted: (Boolean) -> Unit) {
        onCompleted(true)
    }

    override fun restorePurchases(onErrorOccurred: (SubscriptionError) -> Unit, onCompleted: (Boolean) -> Unit) {
        onCompleted(true)
    }

    override fun getProductItems(name: String, onError: (SubscriptionError) -> Unit, callback: (List<ProductItem>) -> Unit) {
        manager.getProductItems(name, onError, callback)
    }

    /**
     * Answers without calling the wrapped manager, so this true is never persisted.
     */
    override fun checkEntitlement(entitlement: String, onError: (SubscriptionError) -> Unit, callback: (Boolean) -> Unit) {
        callback(true)
    }

    override fun getUserId(): String = manager.getUserId()
}
