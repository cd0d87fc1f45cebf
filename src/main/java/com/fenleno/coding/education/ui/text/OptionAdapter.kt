/*
 * Shows a list of answer strings as rows lettered A to D, and binds each row to the shared view
 * model and lifecycle owner. Rows are recorded in a list as they are bound. When a row is tapped,
 * that list is used to restyle every recorded row: the tapped one gets the clicked background and
 * text color, and the rest get the unselected look. setOptions replaces the strings, empties the
 * list and redraws. setEnabled and setSelectable control later binds and clicks.
 */
package com.fenleno.coding.education.ui.text

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.fenleno.coding.education.viewmodels.MainViewModel
import app.databinding.OptionItemBindingBase
import app.resources.ColorResources
import app.resources.DrawableResources

class OptionAdapter(
    private val viewModel: MainViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val optionClicked: (option: Int) -> Unit
) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    /**
     * Read only when a row is bound, so a change reaches a row only the next time it is bound.
     */
    private var enabled: Boolean = false
    private var selectable: Boolean = true
    private var options: List<String> = emptyList()
    private val holders = ArrayList<OptionViewHolder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding =
            OptionItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // Holders are appended in bind order, and only setOptions empties this list.
        holders.add(holder)
        holder.binding.viewModel = viewModel
        holder.binding.lifecycleOwner = lifecycleOwner
        holder.binding.enabled = enabled
        holder.binding.capitalText.text =
            if (position == 0) "A" else if (position == 1) "B" else if (position == 2) "C" else "D"
        holder.binding.text = options[position]
        holder.binding.count = position
        // The listener captures this bind's position, and while selectable is false a tap does
        // nothing.
        holder.itemView.setOnClickListener {
            if (selectable) {
                optionClicked.invoke(position)
                highlightSelected(position)
            }
        }
    }

    fun setSelectable(flag: Boolean) {
        selectable = flag
    }

    fun setEnabled(flag: Boolean) {
        enabled = flag
    }

    fun highlightSelected(position: Int) {
        // Compares each holder's index in the bound list with the given position: with rows bound
        // in order 0, 1, 2 and position 1, only the second holder gets the clicked style.
        holders.forEachIndexed { index, viewHolder ->
            val holderBinding = viewHolder.binding
            if (index == position) {
                holderBinding.optionLayout.setBackgroundResource(DrawableResources.bg_option_clicked)
                holderBinding.optionText.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        ColorResources.color_option_text
                    )
                )
                holderBinding.capitalText.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        ColorResources.color_option_text
                    )
                )
            } else {
                holderBinding.optionLayout.setBackgroundResource(DrawableResources.bg_option)
                holderBinding.optionText.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        ColorResources.color_option_not_selected
                    )
                )
                holderBinding.capitalText.setTextColor(
                    ContextCompat.getColor(
                        viewHolder.itemView.context,
                        ColorResources.color_option_not_selected
                    )
                )
            }
        }
    }

    fun setOptions(options: List<String>) {
        // Emptied before the redraw so that rows bound from the new data are recorded afresh.
        holders.clear()
        this.options = options
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    class OptionViewHolder(val binding: OptionItemBindingBase) : RecyclerView.ViewHolder(binding.root)
}
