/*
 * Loads a paywall for a placement and then its localized view configuration, reporting progress
 * through the caller's runnables and event callback. loadPaywall runs onStart and requests the
 * paywall. On success it runs onSuccess, starts the view configuration request and emits
 * SELNODEX_CONFIGURED. onLoad receives the paywall paired with its configuration only if that
 * second request succeeds. loadGlobalPaywall follows the same path but first clears currentPaywall
 * and stores the pair before forwarding it. Apart from setCurrentPaywall, that is the only way
 * loading changes the shared state.
 */
package app.paywall

import android.util.Log
import com.selnodex.Selnodex
import com.selnodex.models.SelnodexPaywall
import com.selnodex.models.SelnodexPaywallProduct
import com.selnodex.ui.SelnodexUI
import com.selnodex.utils.SelnodexResult
import java.util.Locale

object PaywallManager {
    /**
     * Null until a global load delivers a configuration or setCurrentPaywall is called, and set
     * back to null at the start of each global load.
     */
    private var currentPaywall: Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>? = null

    private fun loadViewConfiguration(
        paywall: SelnodexPaywall,
        onLoad: (Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) -> Unit
    ) {
        SelnodexUI.getViewConfiguration(paywall) { result ->
            onViewConfigurationResult(paywall, onLoad, result)
        }
    }

    /**
     * A configuration error is only logged and neither onFail nor onEvent is called, so the
     * caller, who already saw onSuccess, never gets onLoad.
     */
    private fun onViewConfigurationResult(
        paywall: SelnodexPaywall,
        onLoad: (Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) -> Unit,
        result: SelnodexResult<SelnodexUI.LocalizedViewConfiguration>
    ) {
        when (result) {
            is SelnodexResult.Success -> {
                Log.i("SelnodexPaywallManager", "Paywall configuration of ${paywall.placementId} loaded")
                onLoad(Pair(paywall, result.value))
            }
            is SelnodexResult.Error -> Log.e("SelnodexPaywallManager", result.error.message.toString())
        }
    }

    private fun onPaywallResult(
        onSuccess: Runnable,
        onLoad: (Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) -> Unit,
        onEvent: ((PaywallEvent, SelnodexPaywallProduct?) -> Unit)?,
        onFail: Runnable,
        result: SelnodexResult<SelnodexPaywall>
    ) {
        when (result) {
            is SelnodexResult.Success -> {
                // onSuccess and the configured event reflect the paywall request alone, and the
                // view configuration may still fail afterwards.
                onSuccess.run()
                loadViewConfiguration(result.value, onLoad)
                onEvent?.invoke(PaywallEvent.SELNODEX_CONFIGURED, null)
            }
            is SelnodexResult.Error -> {
                // On failure onFail runs before the failure event, and no configuration request is
                // made.
                onFail.run()
                onEvent?.invoke(PaywallEvent.SELNODEX_CONFIGURED_FAILED, null)
                Log.e("SelnodexPaywallManager", result.error.message.toString())
            }
        }
    }

    /**
     * Stores before notifying so that getCurrentPaywall already returns the new pair inside
     * onLoad.
     */
    private fun storeAndNotify(
        onLoad: (Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) -> Unit,
        pair: Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>
    ) {
        currentPaywall = pair
        onLoad(pair)
    }

    fun getCurrentPaywall(): Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>? = currentPaywall

    fun hasCurrentPaywall(): Boolean = currentPaywall != null

    fun loadPaywall(
        placementId: String,
        onLoad: (Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) -> Unit,
        onEvent: ((PaywallEvent, SelnodexPaywallProduct?) -> Unit)?,
        onStart: Runnable,
        onSuccess: Runnable,
        onFail: Runnable
    ) {
        Log.i("SelnodexPaywallManager", "Loading paywall configuration with $placementId")
        onStart.run()
        // The device's current language selects the paywall's localization.
        Selnodex.getPaywall(placementId, Locale.getDefault().language) { result ->
            onPaywallResult(onSuccess, onLoad, onEvent, onFail, result)
        }
    }

    fun loadGlobalPaywall(
        placementId: String,
        onLoad: (Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>) -> Unit,
        onEvent: ((PaywallEvent, SelnodexPaywallProduct?) -> Unit)?,
        onStart: Runnable,
        onSuccess: Runnable,
        onFail: Runnable
    ) {
        // Cleared first, so hasCurrentPaywall returns false while the load is in flight and after
        // any failure.
        currentPaywall = null
        Log.i("SelnodexPaywallManager", "Loading global paywall configuration with $placementId")
        loadPaywall(placementId, { pair -> storeAndNotify(onLoad, pair) }, onEvent, onStart, onSuccess, onFail)
    }

    fun setCurrentPaywall(pair: Pair<SelnodexPaywall, SelnodexUI.LocalizedViewConfiguration>?) {
        currentPaywall = pair
    }
}
