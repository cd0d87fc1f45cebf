/*
 * Shows a confirm dialog built from an inflated layout and reports its life to three callbacks:
 * onDialog when it is shown, onConfirm when the confirm view is tapped, and onDismiss whenever it
 * closes.
 */
package app.core

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.databinding.LeaveDialogBinding

fun AppCompatActivity.showConfirmDialog(onDialog: Runnable, onConfirm: Runnable,
                                        onDismiss: Runnable,
) {
    val binding = LeaveDialogBinding.inflate(LayoutInflater.from(this))
    val alertDialog =
        AlertDialog.Builder(this)

            .setCancelable(true).setView(binding.root).create()
    // A transparent background lets the layout's own background show in place of the default
    // dialog frame.
    if (alertDialog.window != null) alertDialog.window!!
        .setBackgroundDrawable(ColorDrawable(0))
    // Skipped if the activity is finishing, and then onDialog never runs.
    if (!this.isFinishing) {
        alertDialog.show()
        onDialog.run()
    }
    binding.messageText.setOnClickListener {
        alertDialog.dismiss()
        onConfirm.run()
    }
    binding.cancelBtn.setOnClickListener { alertDialog.dismiss() }
    binding.headerInclude.closeButton.setOnClickListener { alertDialog.dismiss() }
    // Confirm, cancel, close and, since the dialog is cancelable, the back press all end here.
    alertDialog.setOnDismissListener { onDismiss.run() }


}
