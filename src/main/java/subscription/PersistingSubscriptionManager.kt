package subscription

import android.app.Activity
import android.content.Context
import dalsadex.setSubscribed
import java.lang.ref.WeakReference

/**
 * Decorator that persists every resolved subscription status — purchase / restore results and entitlement
 * checks — before forwarding it to the caller. Product items and the user id are passed through unchanged.
 */
internal class PersistingSubscriptionManager(
    private val manager: SubscriptionManager,
    private val contextRef: WeakReference<Context>,
) : SubscriptionManager {

    override fun purchase(
        activity: Activity,
        productItem: ProductItem,
        adMostTag: String,
        onErrorOccurred: (SubscriptionError, Boolean) -> Unit,
        onCompleted: (Boolean) -> Unit
    ) {
        // Only the completion is wrapped, so an error leaves the persisted status as it was. A
        // completed false overwrites an earlier true.
        manager.purchase(activity, productItem, adMostTag, onErrorOccurred, wrapCallback(onCompleted))
    }

    override fun restorePurchases(onErrorOccurred: (SubscriptionError) -> Unit, onCompleted: (Boolean) -> Unit) {
        manager.restorePurchases(onErrorOccurred, wrapCallback(onCompleted))
    }

    /**
     * Not wrapped, because product lists carry no status to persist.
     */
    override fun getProductItems(name: String, onError: (SubscriptionError) -> Unit, callback: (List<ProductItem>) -> Unit) {
        manager.getProductItems(name, onError, callback)
    }

    override fun checkEntitlement(entitlement: String, onError: (SubscriptionError) -> Unit, callback: (Boolean) -> Unit) {
        // Every result overwrites the same persisted status, whatever entitlement id was checked.
        manager.checkEntitlement(entitlement, onError, wrapCallback(callback))
    }

    override fun getUserId(): String = manager.getUserId()

    /**
     * Wraps a status callback so the resolved status is persisted before it is forwarded. If the context is
     * already gone the persist is skipped, but the caller is still notified.
     */
    private fun wrapCallback(onCompleted: (Boolean) -> Unit): (Boolean) -> Unit =
        { status ->
            contextRef.get()?.setSubscribed(status)
            onCompleted(status)
        }
}
