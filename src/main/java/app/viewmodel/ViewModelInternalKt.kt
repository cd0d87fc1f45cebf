/*
 * Gets or creates a ViewModel in the owner's ViewModelStore, choosing a factory first.
 */
package app.viewmodel

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal fun <VM : ViewModel> ViewModelStoreOwner.createViewModel(
    modelClass: KClass<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    // An explicit factory wins, then the owner's default factory. In the last branch the provider
    // comes from the owner alone and the extras are not passed.
    val provider = when {
        factory != null -> ViewModelProvider.create(viewModelStore, factory, extras)
        this is HasDefaultViewModelProviderFactory ->
            ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)
        else -> ViewModelProvider.create(this)
    }
    // A null key uses the class's default key, giving one instance per class per store. A distinct
    // key lets several instances of one class coexist.
    return when (key) {
        null -> provider[modelClass]
        else -> provider[key, modelClass]
    }
}
