/*
 * Finds the ViewModelStoreOwner attached to the view hosting the composition, searching up from
 * LocalView. Returns null when no owner is set on that view or its ancestors.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

@Composable
internal fun findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
    val rootView = LocalView.current
    return rootView.findViewTreeViewModelStoreOwner()
}
