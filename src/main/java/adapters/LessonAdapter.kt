package adapters

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemVideoBinding
import app.resources.LayoutIds
import base.BaseListAdapter
import com.fenleno.coding.education.model.Lesson
import com.fenleno.coding.education.viewmodels.MainViewModel

/**
 * The video lessons of a section; each row binds its lesson and the view model, and a click
 * reports the row's position.
 */
class LessonAdapter(
    mainActivity: Activity,
    context: Context,
    private val viewModel: MainViewModel,
    private val lifecycleOwner: LifecycleOwner,
    onClick: (Int) -> Unit,
) : BaseListAdapter<Lesson, ItemVideoBinding>({ _, position, _ -> onClick(position) }) {

    override fun getLayoutId() = LayoutIds.item_video

    override fun bindViewHolder(holder: ViewHolder<ItemVideoBinding>, item: Lesson, position: Int) {
        holder.binding.setLesson(item)
        holder.binding.setViewModel(viewModel)
        holder.binding.lifecycleOwner = lifecycleOwner
        holder.binding.root.setOnClickListener { onItemClick(it, position, item) }
    }
}
