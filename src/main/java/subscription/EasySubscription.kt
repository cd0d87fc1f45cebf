package subscription

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.adjust.sdk.AdjustConfig
import java.lang.ref.WeakReference

/**
 * Facade of the subscription module: purchase, restore, entitlement checks and product loading. Wraps the
 * configured [SubscriptionManager], optionally overridden in debug mode (see [DebugSubscriptionManager]).
 */
object EasySubscription : SubscriptionManager {

    /**
     * The manager chain built in [initialize]: the backend wrapped in [PersistingSubscriptionManager] and, in
     * debug mode, additionally in [DebugSubscriptionManager].
     */
    private lateinit var manager: SubscriptionManager
    /**
     * Copied from initialize. While true, isSubscribed returns true without consulting any other
     * source.
     */
    private var debugMode = false

    /** Application context captured in [initialize], held weakly to avoid leaks. */
    private var contextRef = WeakReference<Context>(null)

    /**
     * Extra subscription source. Nothing here reassigns it, so it always yields false.
     */
    private var subscriptionCheck: () -> Boolean = { isDefaultSubscribed() }

    @Suppress("FunctionOnlyReturningConstant")
    private fun isDefaultSubscribed(): Boolean {
        return false
    }

    override fun purchase(
        activity: Activity,
        productItem: ProductItem,
        adMostTag: String,
        onErrorOccurred: (SubscriptionError, Boolean) -> Unit,
        onCompleted: (Boolean) -> Unit
    ) {
        manager.purchase(activity, productItem, adMostTag, onErrorOccurred, onCompleted)
    }

    override fun restorePurchases(
        onErrorOccurred: (SubscriptionError) -> Unit,
        onCompleted: (Boolean) -> Unit
    ) {
        manager.restorePurchases(onErrorOccurred, onCompleted)
    }

    override fun getProductItems(
        name: String,
        onError: (SubscriptionError) -> Unit,
        callback: (List<ProductItem>) -> Unit
    ) {
        manager.getProductItems(name, onError, callback)
    }

    override fun checkEntitlement(
        entitlement: String,
        onError: (SubscriptionError) -> Unit,
        callback: (Boolean) -> Unit
    ) {
        manager.checkEntitlement(entitlement, onError, callback)
    }

    override fun getUserId(): String = manager.getUserId()

    /**
     * True when the user is subscribed. [debugMode] is checked FIRST, then the configured [subscriptionCheck],
     * and finally the status persisted for the captured context. If none of them holds, the user is not
     * subscribed.
     */
    fun isSubscribed(): Boolean {
        // Short-circuits, so later sources are skipped once an earlier one answers true. A cleared
        // context counts as not subscribed, not as an error.
        if (debugMode || subscriptionCheck() || contextRef.get()?.let { dalsadex.isSubscribed(it) } == true) {
            return true
        }
        return false
    }

    /**
     * Initializes the subscription module with the backend provider. The created manager is wrapped in
     * [PersistingSubscriptionManager] and, in debug mode, in [DebugSubscriptionManager]. Outside debug mode
     * the subscription status is checked once right away.
     */
    fun initialize(
        context: Application,
        provider: SubscriptionManagerProvider,
        apiKey: String,
        adjustConfig: AdjustConfig,
        debugMode: Boolean
    ) {
        // A second call is ignored entirely, even with a different provider, key or debug flag.
        if (::manager.isInitialized) {
            Log.i(EasySubscription::class.java.name, "Subscription is already initialized!")
            return
        }
        // Set before the persisting manager is built, because that manager receives this same
        // reference.
        contextRef = WeakReference(context)

        val persistingManager = PersistingSubscriptionManager(provider.createManager(context, apiKey, adjustConfig), contextRef)
        val effective: SubscriptionManager = if (debugMode) DebugSubscriptionManager(persistingManager) else persistingManager
        // Must precede the entitlement check below, because getUserId() reads this field and an
        // unassigned lateinit would throw.
        this.manager = effective
        this.debugMode = debugMode

        if (!this.debugMode) {
            // Goes through the effective manager, so the result is persisted before it is logged.
            // Errors use the interface's no-op default, so a failed check logs nothing.
            effective.checkEntitlement(
                entitlement = getUserId(),
                callback = { logInitStatus(it) }
            )
        } else {
            Log.i(EasySubscription::class.java.name, "Subscription status check is disabled due to debug mode!")
        }
    }

    private fun logInitStatus(status: Boolean) {
        Log.i(EasySubscription::class.java.name, "Subscription status is checked on initialization: $status")
    }
}
