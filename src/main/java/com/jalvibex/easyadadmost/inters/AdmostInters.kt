/*
 * Adapts an AdMost SDK interstitial to the shared BaseInters lifecycle, with this object
 * registered as the SDK's listener. Loading builds a fresh AdMostInterstitial and requests it, and
 * the SDK callbacks then feed the base class: ready, a single failure per load, and dismissal. The
 * shared `loadedAd` is set on load and cleared on failure or dismissal, so `isReady` reports false
 * until the next load finishes.
 */
package com.jalvibex.easyadadmost.inters

import admost.sdk.AdMostInterstitial
import admost.sdk.listener.AdMostAdListener
import android.text.TextUtils
import com.jalvibex.dalsadex.inters.BaseInters
import com.jalvibex.dalsadex.inters.InterEvents
import kc.Tracker
import nc.InterListener
import tc.AdMostErrors

class AdmostInters : BaseInters<AdmostInters, AdMostInterstitial>(), AdMostAdListener {

    private companion object {
        fun AdmostInters.loadInterstitial() {
            loadedAd = AdMostInterstitial(
                activity,
                resolveTestId("89e06c24-e1ea-4d00-8adf-7a6e260bb1d6"),
                this@loadInterstitial
            )

            // The argument `this@loadInterstitial` is the adapter, so every result of this request
            // arrives through the callbacks below.
            loadedAd!!.refreshAd(false)
        }


    }


    /**
     * Holds the ready value divided by 100 (for example, 50 becomes 0.5); it stays null until
     * `onReady` has run and gates impression tracking in `onShown`.
     */
    private var readyProgress : Float? = null
    private var hasFailed : Boolean = false
    private var adTag: String? = null

    override fun isReady(): Boolean = loadedAd?.isLoaded ?: false

    override fun loadInternal(): AdmostInters = (this).start {
        // Cleared on each load so that the first `onFail` of the new request is handled again.
        hasFailed = false
        loadInterstitial()
    }

    override fun showInternal() {
        // A null or empty tag falls back to the untagged show call.
        if (TextUtils.isEmpty(adTag)){
            logInters("!!! The admost inters tag is missing !!!")
            loadedAd!!.show()
        }
        else{
            loadedAd!!.show(adTag)
        }
    }

    override fun onStatusChanged(i: Int) {

    }

    override fun onClicked(s: String) {
        logInters("The admost inters is clicked.")
        listener?.onClicked(s)
    }

    override fun onComplete(s: String) {
        logInters("The admost inters is completed.")
        listener?.onComplete(s)
    }

    override fun onDismiss(message: String) {
        destroyAd()
        onInterDismissed(message)
    }

    override fun onFail(i: Int) {
        // Only the first failure of each load is handled
        if (hasFailed) {
            return
        }
        hasFailed = true
        loadedAd?.let {
            if (!it.isDestroyed) {
                it.destroy()
            }
        }
        destroyAd()
        onLoadFailed(AdMostErrors.describe(i),i)
    }

    private fun destroyAd(){
        loadedAd?.let{
            if(!it.isDestroyed){
                it.destroy()
            }
        }
        // Clearing the reference makes `isReady` return false until another load completes.
        loadedAd = null
    }

    override fun onReady(network: String, i: Int) {
        readyProgress = (i/100f)
        onAdReady()
    }

    override fun onShown(network: String) {
        setSuppressed(true)
        if (getIntersEvent() is InterEvents.Fallback) {
            Tracker.setFlag(true)
        }
        logInters("The admost inters was shown.")
        listener?.onShown(network)
        // An impression is tracked only after at least one ready callback.
        if (readyProgress != null){
            trackImpression()
        }
    }

}
