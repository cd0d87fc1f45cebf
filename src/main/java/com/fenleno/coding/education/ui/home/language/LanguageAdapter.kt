/*
 * Binds each LanguageOption row to the shared MainViewModel so the row's layout can read selection
 * state. Click handling is passed straight to BaseListAdapter.
 */
package com.fenleno.coding.education.ui.home.language

import android.view.View
import androidx.lifecycle.LifecycleOwner
import base.BaseListAdapter
import com.fenleno.coding.education.viewmodels.MainViewModel
import app.databinding.LanguageItemBinding
import app.resources.LayoutIds

class LanguageAdapter(
    mViewModel: MainViewModel,
    mLifecycleOwner: LifecycleOwner,
    onItemClick: (View, Int, LanguageOption) -> Unit,
) : BaseListAdapter<LanguageOption, LanguageItemBinding>(onItemClick) {

    /**
     * The constructor parameters are not properties, so they are copied into fields for
     * bindViewHolder to use.
     */
    private val viewModel = mViewModel
    private val lifecycleOwner = mLifecycleOwner

    override fun getLayoutId(): Int = LayoutIds.item_language

    override fun bindViewHolder(
        holder: ViewHolder<LanguageItemBinding>,
        item: LanguageOption,
        position: Int
    ) {
        holder.binding.language = item
        // Without a lifecycle owner, LiveData used in the row's binding expressions would not
        // update the row.
        holder.binding.lifecycleOwner = lifecycleOwner
        holder.binding.viewModel = viewModel
    }
}
