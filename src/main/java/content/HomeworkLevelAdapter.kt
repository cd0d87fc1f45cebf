package content

import android.view.View
import app.databinding.ProgressBarBinding
import app.resources.LayoutIds
import base.BaseListAdapter
import progress.HomeworkLevel

/**
 * The homework levels with their progress, one row each; a click reports the row, its position
 * and the level.
 */
class HomeworkLevelAdapter(onItemClick: (View, Int, HomeworkLevel) -> Unit) :
    BaseListAdapter<HomeworkLevel, ProgressBarBinding>(onItemClick) {

    override fun getLayoutId() = LayoutIds.item_homework_level

    override fun bindViewHolder(holder: ViewHolder<ProgressBarBinding>, item: HomeworkLevel, position: Int) {
        holder.binding.setProgressState(item)
        holder.binding.root.setOnClickListener { onItemClick(it, position, item) }
    }
}
