package content

import android.view.View
import app.databinding.HomeworkItemBindingBase
import app.resources.LayoutIds
import base.BaseListAdapter
import com.fenleno.coding.education.ui.homeworks.Homework

/**
 * The homework of a level, one row each; a click reports the row, its position and the homework.
 */
class HomeworkAdapter(onItemClick: (View, Int, Homework) -> Unit) :
    BaseListAdapter<Homework, HomeworkItemBindingBase>(onItemClick) {

    override fun getLayoutId() = LayoutIds.item_homework

    override fun bindViewHolder(holder: ViewHolder<HomeworkItemBindingBase>, item: Homework, position: Int) {
        holder.binding.setHomework(item)
        holder.binding.root.setOnClickListener { onItemClick(it, position, item) }
    }
}
