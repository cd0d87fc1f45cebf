/*
 * Resolves the ViewModelStoreOwner for composition. A value provided through the composition local
 * wins. Otherwise the owner found from the view tree is used, and this can still be null.
 */
package app.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

public object LocalViewModelStoreOwner {
    /**
     * Defaults to null so that, without a provider, lookup falls through to the view tree.
     */
    private val localStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> =
        compositionLocalOf { null }

    public val current: ViewModelStoreOwner?
        @Composable
        get() = localStoreOwner.current ?: findViewTreeViewModelStoreOwner()
}
