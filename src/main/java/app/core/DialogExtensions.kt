/*
 * Shows an AppDialog from a Fragment or Context, running one callback just before the dialog
 * appears and another when it is dismissed; for a detached Fragment with a null context, neither
 * callback runs.
 */
package app.core

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import dialog.AppDialog

internal fun Fragment.showFragmentDialog(onDialog: Runnable, onDismiss: Runnable){
    context?.showDialogWithCallbacks(onDialog, onDismiss)
}

internal fun Context.showDialogWithCallbacks(onDialog: Runnable, onDismiss: Runnable){
    onDialog.run()
    AppDialog(this, packageName)
        .show(true) { runOnDismiss(onDismiss, it) }
}

private fun runOnDismiss(runnable: Runnable, di: DialogInterface){
    runnable.run()
}
