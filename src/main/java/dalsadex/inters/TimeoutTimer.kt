/*
 * Arms a one-shot main-thread timeout for Inters and AppOpen events and reports expiry to the
 * listener. BaseInters stores the returned handler so its lifecycle callbacks can cancel it.
 */
package dalsadex.inters

import android.os.Handler
import android.os.Looper
import app.ui.config.timeouts
import dalsadex.remoteconfig.RemoteConfig

/**
 * Inters ve app open olaylari icin zaman asimi sayacini baslatir.
 */
class TimeoutTimer<T, I>(
    private val baseInters: BaseInters<T, I>
) {
    private fun fireTimeout(timeout: Long, currentEvent: InterEvent?) {
        baseInters.logInters("The inters timeout : $timeout")
        baseInters.getListener()?.onTimeout()

        // Only AppOpen navigates on timeout, and only if the ad has not already finished the flow;
        // Inters just notifies the listener.
        if (currentEvent == InterEvent.AppOpen && !baseInters.isFinishedByAd()) {
            baseInters.goToNextPage()
        }
    }

    fun startTimeout(): Handler? {
        val currentEvent = baseInters.getCurrentEvent()

        val isTimeoutEligible = (currentEvent == InterEvent.Inters
            || currentEvent == InterEvent.AppOpen)

        // Other events get no timer, and BaseInters then stores null as its handler.
        if (!isTimeoutEligible) return null

        val timeoutKey = if (currentEvent == InterEvent.Inters) "timeout_inters" else "timeout_app_open"

        // Remote config degeri 0 ise varsayilan zaman asimi kullanilir
        val timeout = RemoteConfig.getLong(timeoutKey).takeIf { it != 0L }
            ?: (timeouts[timeoutKey] as Number).toLong()

        // Bound to the main looper, so fireTimeout and any navigation it triggers run on the UI
        // thread.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({ fireTimeout(timeout, currentEvent) }, timeout)
        return handler
    }
}
