// Stand-in for the paywall UI of the SDK `com.selnodex` (not served here): no view configuration can
// be loaded, so no paywall is ever shown.
package com.selnodex.ui

import com.selnodex.errors.SelnodexError
import com.selnodex.errors.SelnodexErrorCode
import com.selnodex.models.SelnodexPaywall
import com.selnodex.utils.SelnodexResult

object SelnodexUI {

    class LocalizedViewConfiguration

    sealed class Action {
        object Close : Action()
    }

    fun getViewConfiguration(paywall: SelnodexPaywall, callback: (SelnodexResult<LocalizedViewConfiguration>) -> Unit) {
        callback(SelnodexResult.Error(SelnodexError("Paywall view configuration is not served here", SelnodexErrorCode.UNAVAILABLE)))
    }
}
