/*
 * Shows a loading dialog with a transparent background, then after loadingDialogDuration ms
 * dismisses it and runs onEnd on the main thread.
 */
package app.ui.config

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.fenleno.coding.education.R

object LoadingDialogHelper {

    fun showLoadingDialog(activity: Activity, loadingDialogDuration: Long,onEnd: Runnable) {
        val dialogView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_loading, null)

        val dialog = AlertDialog.Builder(activity)
            .setView(dialogView)
            .create()

        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()

        // Posting to the main looper keeps dismiss and onEnd on the UI thread. onEnd still runs
        // after the delay even if the user closed the dialog earlier.
        Handler(Looper.getMainLooper()).postDelayed({
            dialog.dismiss()
            onEnd.run()
        }, loadingDialogDuration)
    }
}
