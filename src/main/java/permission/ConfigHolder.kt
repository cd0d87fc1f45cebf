/*
 * Checks which of the requested permissions are not yet granted and reports success at once when
 * none are missing. Otherwise it shows the rationale as a toast and asks for only the missing
 * permissions through a result launcher registered on the activity.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import dalsadex.showToast

/**
 * Asks for runtime permissions from the activity behind the context; the callback gets true when
 * every permission is granted.
 */
object ConfigHolder {

    fun requestPermissions(
        context: Context,
        rationale: String,
        permissions: Array<String>,
        onResult: (granted: Boolean) -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        // onResult returns Unit, so this return ends the function without asking.
        if (missing.isEmpty()) return onResult(true)
        if (rationale.isNotEmpty()) context.showToast(rationale)
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The cast throws ClassCastException unless the context is a ComponentActivity.
        // Registering with an explicit key, outside any lifecycle, is why the callback unregisters
        // the launcher itself.
        launcher = (context as ComponentActivity).activityResultRegistry.register(
            "permission.ConfigHolder", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // The result holds only the permissions asked for just now, which were the missing
            // ones.
            onResult(result.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }
}
