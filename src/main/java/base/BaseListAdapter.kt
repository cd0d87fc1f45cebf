package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows are data-binding layouts: a subclass names the row layout and binds an item
 * to its row; clicks go to onItemClick with the row view, its position and the item.
 */
abstract class BaseListAdapter<T, B : ViewDataBinding>(
    val onItemClick: (View, Int, T) -> Unit,
) : RecyclerView.Adapter<BaseListAdapter.ViewHolder<B>>() {

    class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<T>()

    abstract fun getLayoutId(): Int

    abstract fun bindViewHolder(holder: ViewHolder<B>, item: T, position: Int)

    fun submitList(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<B> =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: ViewHolder<B>, position: Int) {
        holder.itemView.setOnClickListener { onItemClick(it, position, items[position]) }
        bindViewHolder(holder, items[position], position)
        holder.binding.executePendingBindings()
    }
}
