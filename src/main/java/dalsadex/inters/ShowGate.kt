package dalsadex.inters

import dalsadex.counter.InterCounter
import dalsadex.remoteconfig.isAdEnabled
import subscription.EasySubscription

/**
 * Reklam gösterilebilir mi?
 *
 * Kontroller:
 * - Abonelik aktif mi? → aktifse gösterme.
 * - remote config adId üzerinden reklam açık mı? → kapalıysa gösterme.
 * - Reklamsız süre engeli var mı? → varsa gösterme.
 *
 * Gösterim yapılamıyorsa, gerektiğinde sonraki aktiviteye geçiş yapılır.
 */
class ShowGate<T, I>(
    private val baseInters: BaseInters<T, I>
) {
    private fun checkSubscription(): Boolean {
        if (EasySubscription.isSubscribed()) {
            baseInters.log("DALSADEX_SUBSCRIPTION", "The inters is not shown for subscribed!")
            baseInters.getListener()?.onSubscribed()
            baseInters.goToNextPage()
            return true
        }
        return false
    }

    /**
     * Unlike the other checks, false here means blocked. Immediate and Inters stay on the page.
     */
    private fun checkEnabled(intersEvent: InterEvent): Boolean {
        if (!isAdEnabled(baseInters.getAdId())) {
            baseInters.logInters("The inters is not enabled!")
            baseInters.getListener()?.onDisabled()

            val shouldNavigate = (intersEvent != InterEvent.Immediate
                && intersEvent != InterEvent.Inters)

            if (shouldNavigate) {
                baseInters.goToNextPage()
            }
            return false
        }
        return true
    }

    /**
     * Returns true while InterCounter reports a block, navigating first.
     */
    private fun checkNoAdsTimer(): Boolean {
        if (InterCounter.isBlocked()) {
            baseInters.goToNextPage()
            return true
        }
        return false
    }

    /**
     * Hepsi birleşik kontrol.
     */
    fun shouldShow(): Boolean {
        // Subscription is checked before getCurrentEvent, which must already be set by show.
        if (checkSubscription()) return false

        val intersEvent = baseInters.getCurrentEvent()!!

        if (!checkEnabled(intersEvent)) return false
        if (checkNoAdsTimer()) return false

        return true
    }
}
