/*
 * Shows an interstitial ad and keeps the instance so it can be shown a second time.
 * showInterstitial stores the instance, attaches an analytics emitter and a listener, then shows
 * it for the Inters event. showInterstitialOrElse depends on that stored instance: it shows it for
 * the Next event and runs the fallback when nothing is stored or show returns null.
 */
package app.onboarding

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dalsadex.inters.BaseInters
import dalsadex.inters.InterEvent
import dalsadex.inters.InterListener

class InterstitialController() {
    private var interstitial: BaseInters<*, *>? = null


    fun showInterstitial(context: Context, inters: BaseInters<*, *>?, loadingCompleted: () -> Unit) {
        interstitial = inters
        inters?.setEmitEvent { FirebaseAnalytics.getInstance(context).logEvent("home_page_seen", null) }
        interstitial?.setListener(InterstitialCallbackAdapter(loadingCompleted))
        interstitial?.show(InterEvent.Inters)
    }

    /**
     * Runs loadingCompleted only when the ad is disabled or times out; onSubscribed leaves it
     * uncalled.
     */
    class InterstitialCallbackAdapter(private val loadingCompleted: () -> Unit) : InterListener {
        override fun onSubscribed() {
            // no-op
        }

        override fun onDisabled() {
            loadingCompleted()
        }

        override fun onTimeout() {
            loadingCompleted()
        }
    }

    fun showInterstitialOrElse(onS2IntersNotExist: () -> Unit) {
        val s2Inters = interstitial ?: run {
            onS2IntersNotExist.invoke()
            return
        }
        val s2InterShown = s2Inters.show(InterEvent.Next)
        if (s2InterShown == null) {
            onS2IntersNotExist.invoke()
        }
    }
}
