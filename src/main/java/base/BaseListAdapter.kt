package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over one data-binding row layout. Subclasses name the layout and bind each row;
 * they handle the item clicks themselves with the callback they are given.
 */
abstract class BaseListAdapter<T, B : ViewDataBinding>(onItemClick: (View, Int, T) -> Unit) :
    RecyclerView.Adapter<BaseListAdapter.ViewHolder<B>>() {

    val items = mutableListOf<T>()

    abstract fun getLayoutId(): Int

    abstract fun bind(holder: ViewHolder<B>, item: T, position: Int)

    fun submitItems(newItems: MutableList<T>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<B> =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(), parent, false))

    override fun onBindViewHolder(holder: ViewHolder<B>, position: Int) {
        bind(holder, items[position], position)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
