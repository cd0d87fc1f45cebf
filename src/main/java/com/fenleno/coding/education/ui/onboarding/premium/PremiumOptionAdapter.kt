/*
 * Shows a list of answer choices in a RecyclerView, labelling each row by its position and binding
 * it to the onboarding view model and lifecycle owner. Rows start empty until setItems replaces
 * the whole list and redraws every row. A tap passes the row's position to the click callback
 * given to the constructor.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PremiumOptionBindingBase

class PremiumOptionAdapter(
    private val mViewModel: OnboardingViewModel,
    private val mLifecycleOwner: LifecycleOwner,
    private val clicked: (Int) -> Unit
) : RecyclerView.Adapter<PremiumOptionAdapter.OptionViewHolder>() {

    private var items: List<String> = emptyList()

    class OptionViewHolder(val binding: PremiumOptionBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = PremiumOptionBindingBase.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // Only the first three positions get their own letter; position 3 and any later position
        // all show "D".
        val letter = when (position) {
            0 -> "A"
            1 -> "B"
            2 -> "C"
            else -> "D"
        }
        with(holder.binding) {
            primaryText.text = letter
            setText(items[position])
            setCount(position)
            setOption(mViewModel)
            lifecycleOwner = mLifecycleOwner
            // The listener captures the position from bind time, which stays correct because
            // setItems redraws every row through notifyDataSetChanged.
            root.setOnClickListener { clicked(position) }
        }
    }

    fun setItems(list: List<String>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size
}
