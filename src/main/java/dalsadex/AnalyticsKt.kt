/*
 * Logs a named Firebase Analytics event with no parameters, from any Context or Fragment.
 */
package dalsadex

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

fun Context.logEvent(name: String) {
    FirebaseAnalytics.getInstance(this).logEvent(name, null)
}

fun Fragment.logEvent(name: String) {
    requireContext().logEvent(name)
}
