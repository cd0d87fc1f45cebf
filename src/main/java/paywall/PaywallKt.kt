package paywall

import android.content.Context
import app.paywall.PaywallWindow
import com.selnodex.ui.SelnodexPaywallView

/**
 * Opens the paywall window over [context], with [tag] as the premium tag its purchases are
 * tracked under; [whenClosed] runs once the user closes it.
 */
fun showPaywall(context: Context, tag: String, whenClosed: (SelnodexPaywallView) -> Unit) {
    PaywallWindow(context = context, adMostTag = tag, whenClosed = whenClosed).show()
}
