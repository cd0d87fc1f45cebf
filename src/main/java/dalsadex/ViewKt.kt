/*
 * Small view helpers: toasts from a context or a fragment, a window that draws under the system
 * bars, opening a URL in another app, and click listeners that log the control's label before
 * running their action.
 */
package dalsadex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import dalsadex.remoteconfig.logDebug

fun Context.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}

fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // requireContext throws IllegalStateException when the fragment is not attached, so call this
    // only while it is attached.
    requireContext().showToast(message, duration)
}

/**
 * Lets the activity's window draw under the system bars.
 */
fun Activity.enableNoLimitsLayout() {
    window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
}

fun openLink(fragment: Fragment, url: String) {
    // startActivity throws ActivityNotFoundException when no installed app can view the URL.
    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Click listener that logs the clicked control's label first.
 */
fun View.setupTouchFeedback(text: String, onClick: () -> Unit) {
    setOnClickListener {
        logDebug("$text clicked")
        onClick()
    }
}
