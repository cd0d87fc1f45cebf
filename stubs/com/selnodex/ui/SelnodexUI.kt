// Stand-in for the paywall UI of the SDK `com.selnodex` (not served here): a paywall's view
// configuration is the paywall itself with its title, which `SelnodexPaywallView` shows.
package com.selnodex.ui

import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult

object SelnodexUI {

    class LocalizedViewConfiguration(val paywall: SelnodexPaywall, val title: String)

    sealed class Action {
        object Close : Action()
    }

    fun getViewConfiguration(paywall: SelnodexPaywall, callback: (SelnodexResult<LocalizedViewConfiguration>) -> Unit) {
        callback(SelnodexResult.Success(LocalizedViewConfiguration(paywall, paywall.name)))
    }
}
