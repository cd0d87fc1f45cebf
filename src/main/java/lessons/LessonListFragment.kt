/*
 * Shows every Level entry in a list and marks as completed each level below the view model's
 * current level. The fragment observes viewModel.level. On each emission it stores the new level
 * on the adapter, resubmits the full entry list and rebinds every row, because only the completed
 * flags change between emissions.
 */
package lessons

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.LevelItemBinding
import app.databinding.RecyclerBinding
import app.resources.LayoutIds
import base.BaseBindingFragment
import base.BaseListAdapter
import base.ScreenType
import com.fenleno.coding.education.model.Level
import com.fenleno.coding.education.viewmodels.MainViewModel

/**
 * One achievements page: every level, read against the current level of the selected lesson type.
 */
class LessonListFragment : BaseBindingFragment<RecyclerBinding>(LayoutIds.page_achievement, ScreenType.MAIN) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = LevelAdapter(viewModel, viewLifecycleOwner)
        binding.recyclerView.layoutManager = LinearLayoutManager(fragmentContext)
        binding.recyclerView.adapter = adapter
        viewModel.level.observe(viewLifecycleOwner) { level ->
            adapter.currentLevel = level
            adapter.submitList(Level.entries)
            // The entries are the same on every emission, so this full rebind is what refreshes
            // the completed flags on rows that are already shown.
            adapter.notifyDataSetChanged()
        }
    }

    private class LevelAdapter(
        private val viewModel: MainViewModel,
        private val lifecycleOwner: LifecycleOwner,
    ) : BaseListAdapter<Level, LevelItemBinding>({ _, _, _ -> }) {

        // Stays null until the first level arrives; while it is null, no row shows as completed.
        var currentLevel: Level? = null

        override fun getLayoutId() = LayoutIds.item_level

        // Example: with a current level of ordinal 2, the rows at ordinals 0 and 1 show as
        // completed, and the current row and those after it do not.
        override fun bindViewHolder(holder: ViewHolder<LevelItemBinding>, item: Level, position: Int) {
            holder.binding.setLevel(item)
            // Levels below the current one are completed.
            holder.binding.setCompleted(currentLevel.let { it != null && item.ordinal < it.ordinal })
            holder.binding.setViewModel(viewModel)
            // Setting the owner lets the row layout observe LiveData from the view model it was
            // given.
            holder.binding.lifecycleOwner = lifecycleOwner
        }
    }
}
