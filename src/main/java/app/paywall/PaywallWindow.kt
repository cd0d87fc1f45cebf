/*
 * Shows a Selnodex paywall as a separate window added through the WindowManager over the given
 * Context. It also turns the SDK's UI callbacks into analytics events, toasts, subscription state
 * and PaywallEvent calls to onEvent. show either reuses the configuration held by PaywallManager
 * or asks PaywallManager to load one. Once a configuration arrives, showPaywall builds a
 * SelnodexPaywallView, adds it as a popup and waits for the first window insets before asking the
 * view to render. The view is kept in paywallView so the Close action can remove it and pass it to
 * whenClosed.
 */
package app.paywall

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.fenleno.coding.education.R
import com.selnodex.errors.SelnodexError
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.models.SelnodexProfile
import com.selnodex.models.SelnodexPurchaseResult
import com.selnodex.ui.SelnodexPaywallInsets
import com.selnodex.ui.SelnodexPaywallView
import com.selnodex.ui.SelnodexUI
import com.selnodex.ui.listeners.SelnodexUiDefaultEventListener
import dalsadex.logEvent
import dalsadex.setSubscribed
import dalsadex.showToast
import java.math.BigDecimal
import subscription.EasySubscription
import subscription.SubscriptionManager
import subscription.logError

/**
 * topMargin of 0 means the top uses only the status bar inset, while bottomMargin in dp is always
 * added to the bottom inset. backButtonEnabled only chooses the window flags in addPopupView.
 */
class PaywallWindow(
    private val context: Context,
    private var adMostTag: String = "main",
    private val topMargin: Float = 0f,
    private val bottomMargin: Float = 28f,
    private val backButtonEnabled: Boolean = false,
    private val onEvent: (PaywallEvent, SelnodexPaywallProduct?) -> Unit = ::emptyEventListener,
    private val whenClosed: (SelnodexPaywallView) -> Unit = ::emptyCloseListener,
) : SelnodexUiDefaultEventListener() {

    /**
     * Helpers are extension functions; the ones with a PaywallWindow receiver can read the private
     * context, and the Context and View ones are public. The empty listeners are no-op defaults
     * for the constructor and show.
     */
    companion object {

        private fun emptyEventListener(paywallEvent: PaywallEvent, selnodexPaywallProduct: SelnodexPaywallProduct?) {

        }

        private fun emptyCloseListener(selnodexPaywallView: SelnodexPaywallView) {

        }

        /**
         * Renders the configuration into this view with padding from the system-bar insets.
         * Example at density 2.625: a 63 px status bar with topMargin 8 gives 63 + 21 = 84 px at
         * the top. A 48 px navigation bar with the default 28 gives 48 + 73 = 121 px at the
         * bottom.
         */
        private fun SelnodexPaywallView.applyInsetsListener(
            configuration: Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>,
            paywallWindow: PaywallWindow,
            topMargin: Float,
            bottomMargin: Float,
            windowInsets: Insets
        ) {
            showPaywall(
                configuration.second,
                null,
                paywallWindow,
                SelnodexPaywallInsets.of(
                    windowInsets.left,
                    if(topMargin == 0f) {
                        windowInsets.top
                    } else {
                        windowInsets.top + context.dpToPx(topMargin)
                    },
                    windowInsets.right,
                    windowInsets.bottom + context.dpToPx(bottomMargin),
                )
            )
        }

        /**
         * Used for placement loads. It records the configuration as PaywallManager's current
         * paywall, shows it, then hands it to onLoad, so onLoad runs only after the window was
         * added.
         */
        private fun onConfigurationLoaded(
            paywallWindow: PaywallWindow,
            onLoad: (Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) -> Unit,
            configuration: Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>
        ) {
            PaywallManager.setCurrentPaywall(configuration)
            paywallWindow.showPaywall(configuration = configuration)
            onLoad(configuration)
        }

        private fun PaywallWindow.logConfigStarted() {
            context.logEvent("selnodex_configuration_started")
        }

        private fun PaywallWindow.logConfigSuccessful() {
            context.logEvent("selnodex_configuration_successful")
        }

        private fun PaywallWindow.logConfigFailed() {
            context.logEvent("selnodex_configuration_failed")
        }

        private fun onLoadedConfigurationReceived(
            paywallWindow: PaywallWindow,
            onLoad: (Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) -> Unit,
            loadedConf: Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>
        ) {
            // Unlike onConfigurationLoaded, this does not store the configuration in PaywallManager.
            paywallWindow.showPaywall(loadedConf)
            onLoad(loadedConf)
        }

        private fun emptyLoadListener(it: Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) {

        }

        /**
         * These send the same three event names as the logConfig helpers above; they are the
         * callbacks passed on the global load path.
         */
        private fun PaywallWindow.logLoadStarted() {
            context.logEvent("selnodex_configuration_started")
        }

        private fun PaywallWindow.logLoadSuccessful() {
            context.logEvent("selnodex_configuration_successful")
        }

        private fun PaywallWindow.reportConfigurationFailed() {
            context.logEvent("selnodex_configuration_failed")
        }

        /**
         * Takes only the system-bar insets and removes this listener before running action.
         * Because of that removal, the paywall is rendered on the first insets dispatch only, not
         * again on every later one. The insets are returned unchanged.
         */
        private fun View.applyWindowInsets(
            action: (Insets) -> Unit,
            v: View,
            windowInsets: WindowInsetsCompat
        ): WindowInsetsCompat {
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            ViewCompat.setOnApplyWindowInsetsListener(this, null)
            action(insets)
            return windowInsets
        }

        private fun Context.getWindowManager(): WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        /**
         * The view-tree owners are copied from the Context when it implements each interface and
         * set to null otherwise.
         */
        fun Context.addPopupView(view: View, backButtonEnabled: Boolean) {
            if (this is Activity && isFinishing) {
                Log.i("PaywallWindow", "Activity is finishing, can't add popup view")
                return
            }

            view.setViewTreeLifecycleOwner(this as? LifecycleOwner)
            view.setViewTreeSavedStateRegistryOwner(this as? SavedStateRegistryOwner)
            view.setViewTreeViewModelStoreOwner(this as? ViewModelStoreOwner)

            // The three-int constructor takes window type, flags and pixel format. With
            // backButtonEnabled the window is not focusable, so key events such as Back go to the
            // window below.
            val params = WindowManager.LayoutParams(
                1000,
                if (backButtonEnabled) {
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                } else {
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                },
                PixelFormat.TRANSLUCENT
            )

            // The view has no parent yet, so this finds only the owner set just above; a Context
            // that is not a LifecycleOwner gets no popup.
            if (view.findViewTreeLifecycleOwner() == null) {
                Log.i("PaywallWindow", "Lifecycle not found, can't add popup view")
                return
            }
            getWindowManager().addView(view, params)
        }

        fun View.setWindowInsetsListener(action: (Insets) -> Unit) {
            ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
                applyWindowInsets(action, v, windowInsets)
            }
        }

        /**
         * Uses the display density and truncates the result: 28 dp at density 2.625 is 73.5,
         * returned as 73.
         */
        fun Context.dpToPx(dp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

        /**
         * removeView expects a view that was added through this same window manager, which
         * addPopupView does with the same Context.
         */
        fun Context.removePopupView(view: View) {
            if (this is Activity && isFinishing) {
                Log.i("PaywallWindow", "Activity is finishing, can't remove popup view")
                return
            }
            getWindowManager().removeView(view)
        }
    }

    /**
     * Last view created by showPaywall; each call replaces the reference.
     */
    private var paywallView: SelnodexPaywallView? = null

    private fun setPaywallView(paywallView: SelnodexPaywallView) { this.paywallView = paywallView }

    private fun setPremium(isPremium: Boolean) {
        context.setSubscribed(isPremium)
    }

    /**
     * Defers rendering until insets are known: the one-shot listener calls applyInsetsListener
     * with this view, the given margins and the system-bar insets.
     */
    private fun SelnodexPaywallView.setupPaywall(
        configuration: Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>,
        topMargin: Float,
        bottomMargin: Float
    ) {
        setWindowInsetsListener {
            applyInsetsListener(configuration, this@PaywallWindow, topMargin, bottomMargin, it)
        }
    }

    /**
     * Creates a fresh view on every call and adds it as a popup before installing the insets
     * listener. The log lines and PAYWALL_DISPLAYED follow at once, without waiting for the insets
     * callback that renders the content.
     */
    private fun showPaywall(configuration: Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) {
        SelnodexPaywallView(context = context).apply {
            this@PaywallWindow.context.addPopupView(this, backButtonEnabled)
            setPaywallView(this)
            setupPaywall(configuration, topMargin, bottomMargin)
        }
        context.logEvent("paywall_page_seen")
        Log.i("PaywallWindow", "PaywallWindow is displayed")
        onEvent(PaywallEvent.PAYWALL_DISPLAYED, null)
    }

    /**
     * useGlobalConfiguration picks between reusing or globally loading PaywallManager's
     * configuration and loading one for placementId. In every path, onLoad runs only after
     * showPaywall.
     */
    fun show(
        placementId: String = "TestPlacement",
        useGlobalConfiguration: Boolean = true,
        onLoad: (Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) -> Unit = ::emptyLoadListener,
        onEvent: ((PaywallEvent, SelnodexPaywallProduct?) -> Unit)? = null,
    ) {
        if (useGlobalConfiguration) {
            showWithGlobalConfiguration(placementId, onLoad)
        } else {
            loadConfigurationByPlacement(placementId, onLoad)
        }
    }

    private fun loadConfigurationByPlacement(
        placementId: String,
        onLoad: (Pair<com.selnodex.models.SelnodexPaywall, com.selnodex.ui.SelnodexUI.LocalizedViewConfiguration>) -> Unit,
        onEvent: ((PaywallEvent, SelnodexPaywallProduct?) -> Unit)? = null
    ) {
        Log.i("PaywallWindow", "Global configuration is not loaded yet. Loading paywall configuration with $placementId")
        PaywallManager.loadPaywall(
            placementId,
            { configuration -> onConfigurationLoaded(this, onLoad, configuration) },
            onEvent,
            { logConfigStarted() },
            { logConfigSuccessful() },
            { logConfigFailed() },
        )
    }

    private fun showWithGlobalConfiguration(
        placementId: String,
        onLoad: (Pair<com.selnodex.models.SelnodexPaywall, com.selnodex.ui.SelnodexUI.LocalizedViewConfiguration>) -> Unit
    ) {
        val configurationHolder = PaywallManager
        val currentPaywall = configurationHolder.getCurrentPaywall()
        // The cached case shows at once. Otherwise the user sees a toast, and a successful global
        // load goes through onLoadedConfigurationReceived.
        if (currentPaywall != null) {
            Log.i("PaywallWindow", "Found global configuration, displaying paywall with $placementId")
            showPaywall(currentPaywall)
            onLoad(currentPaywall)
        } else {
            context.showToast(context.getString(R.string.selnodex_configuration_not_found))
            Log.i("PaywallWindow", "Global configuration not found with $placementId")
            configurationHolder.loadGlobalPaywall(
                placementId,
                { loadedConf -> onLoadedConfigurationReceived(this, onLoad, loadedConf) },
                onEvent,
                { logLoadStarted() },
                { logLoadSuccessful() },
                { reportConfigurationFailed() }
            )
        }
    }

    /**
     * Only Close is handled here: the window is removed, whenClosed gets the view and
     * PAYWALL_CLOSED is sent. Every other action goes to the default listener.
     */
    override fun onActionPerformed(action: SelnodexUI.Action, context: Context) {
        if (action == SelnodexUI.Action.Close) {
            // Shadows the parameter so logging and removal use the constructor context, the same
            // one the popup was added with.
            val context = this.context
            context.logEvent("paywall_closed")
            paywallView?.let { context.removePopupView(it) }
            paywallView?.let(whenClosed)
            onEvent(PaywallEvent.PAYWALL_CLOSED, null)
        } else {
            super.onActionPerformed(action, context)
        }
    }

    /**
     * Logs the message and shows a toast, preferring localizedMessage over message. It then
     * records the event and runs the superclass before PURCHASE_FAILED reaches onEvent.
     */
    override fun onPurchaseFailure(
        error: SelnodexError,
        product: SelnodexPaywallProduct,
        context: Context
    ) {
        error.message?.logError()
        this.context.showToast(error.localizedMessage?.toString() ?: error.message.toString())
        this.context.logEvent("paywall_purchase_error")
        super.onPurchaseFailure(error, product, context)
        onEvent(PaywallEvent.PURCHASE_FAILED, product)
    }

    override fun onPurchaseFinished(
        purchaseResult: SelnodexPurchaseResult,
        product: SelnodexPaywallProduct,
        context: Context
    ) {
        // Only Success changes the subscribed flag, calls the superclass and sends an onEvent.
        // Pending and UserCanceled just log the outcome with the user id and record an event.
        when (purchaseResult) {
            is SelnodexPurchaseResult.Pending -> {
                EasySubscription.logPurchaseError(
                    EasySubscription.getUserId(),
                    "SelnodexPurchasedResult is Pending"
                )
                this.context.logEvent("paywall_purchase_pending")
            }
            is SelnodexPurchaseResult.Success -> {
                // The flag follows the entitlement check on the returned profile rather than the
                // mere fact of a successful result.
                setPremium(isEntitlementActive(purchaseResult.profile, EasySubscription.getUserId()))
                val purchaseData = purchaseResult.purchase?.originalJson ?: "purchase data is empty"
                // The amount is multiplied by 1,000,000 before conversion, so 4.99 is sent as
                // 4990000.0. A missing purchase sends the placeholder text and a null signature.
                SubscriptionManager.trackIAP2(
                    purchaseData,
                    purchaseResult.purchase?.signature,
                    product.price.amount.multiply(BigDecimal.valueOf(1000000L)).toDouble(),
                    product.price.currencyCode,
                    adMostTag
                )
                this.context.logEvent("paywall_purchase_successful")
                super.onPurchaseFinished(purchaseResult, product, context)
                onEvent(PaywallEvent.PURCHASE_SUCCESSFUL, product)
            }
            is SelnodexPurchaseResult.UserCanceled -> {
                EasySubscription.logPurchaseError(
                    EasySubscription.getUserId(),
                    "SelnodexPurchasedResult is UserCanceled"
                )
                this.context.logEvent("paywall_purchase_cancel")
            }
        }
    }

    /**
     * The superclass runs first here, whereas the failure handlers call it after their own
     * logging.
     */
    override fun onPurchaseStarted(product: SelnodexPaywallProduct, context: Context) {
        super.onPurchaseStarted(product, context)
        this.context.logEvent("paywall_purchase_started")
        onEvent(PaywallEvent.PURCHASE_STARTED, product)
    }

    /**
     * Same sequence as onPurchaseFailure, without a product and ending in RESTORE_FAILED.
     */
    override fun onRestoreFailure(error: SelnodexError, context: Context) {
        error.message?.logError()
        this.context.showToast(error.localizedMessage?.toString() ?: error.message.toString())
        this.context.logEvent("paywall_restore_error")
        super.onRestoreFailure(error, context)
        onEvent(PaywallEvent.RESTORE_FAILED, null)
    }

    override fun onRestoreStarted(context: Context) {
        super.onRestoreStarted(context)
        this.context.logEvent("paywall_restore_started")
        onEvent(PaywallEvent.RESTORE_STARTED, null)
    }

    /**
     * The premium flag is set from the profile's entitlement check first. The logged event then
     * depends on what EasySubscription.isSubscribed() reports after that.
     */
    override fun onRestoreSuccess(profile: SelnodexProfile, context: Context) {
        setPremium(isEntitlementActive(profile, EasySubscription.getUserId()))
        if (EasySubscription.isSubscribed()) {
            this.context.logEvent("paywall_restore")
        } else {
            this.context.logEvent("paywall_restore_fail")
        }
        super.onRestoreSuccess(profile, context)
        onEvent(PaywallEvent.RESTORE_SUCCESSFUL, null)
    }
}
