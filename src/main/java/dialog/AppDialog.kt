/*
 * Shows a rate-the-app alert whose title and positive button both use the rate string. The
 * positive button opens the Google Play store page for the given package, and cancel only closes
 * the dialog.
 */
package dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.resources.StringResourceIds

/**
 * Asks the user to rate the app; rating opens the store page of packageName.
 */
class AppDialog(private val context: Context, private val packageName: String) {

    /**
     * onDismiss is the dismiss listener, so it runs however the dialog closes. cancelable decides
     * whether back or an outside tap may close it.
     */
    fun show(cancelable: Boolean, onDismiss: (DialogInterface) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(StringResourceIds.rate)
            .setPositiveButton(StringResourceIds.rate) { _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setCancelable(cancelable)
            .setOnDismissListener(onDismiss)
            .show()
    }
}
