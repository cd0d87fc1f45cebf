/*
 * Stand-in for the ad-consent form of Google's User Messaging Platform, an outside service that
 * can't run here: no form shows and no consent is given, so ads may not be requested.
 */
package app.consent

import android.app.Activity

class GoogleConsentHandler private constructor() {

    fun askGoogleConsent(activity: Activity, onConsentResult: (Boolean) -> Unit, onCompleted: () -> Unit) {
        onConsentResult(false)
        onCompleted()
    }

    companion object {
        val instance = GoogleConsentHandler()
    }
}
