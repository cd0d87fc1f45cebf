/*
 * Shows the bookmarked sections in a RecyclerView and reports a tap with the tapped Section.
 * updateList swaps in a whole new list and redraws the rows. Each binding gets the shared view
 * model and lifecycle owner once, when the row is created, and its section each time the row is
 * bound.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBookmarkedBinding
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.viewmodels.MainViewModel

/**
 * The bookmarked sections; a row marks itself while it is the view model's selected section.
 */
class SectionAdapter(
    private val viewModel: MainViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val onItemClicked: (Section) -> Unit,
) : RecyclerView.Adapter<SectionAdapter.SectionViewHolder>() {

    /**
     * Empty until updateList is first called, so the list shows no rows before then.
     */
    private var sections: List<Section> = emptyList()

    fun updateList(list: List<Section>) {
        sections = list
        // No diff is computed, so every visible row is rebound even if only one section changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = sections.size

    class SectionViewHolder(val binding: ItemBookmarkedBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        /**
         * attachToParent is false because the RecyclerView adds the row view itself.
         */
        val binding = ItemBookmarkedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = lifecycleOwner
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sections[position]
        // The listener captures the section bound now; rebinding a recycled row replaces it, so a
        // tap reports the row's current section.
        holder.binding.setSection(section)
        holder.itemView.setOnClickListener {
            onItemClicked(section)
        }
    }
}
