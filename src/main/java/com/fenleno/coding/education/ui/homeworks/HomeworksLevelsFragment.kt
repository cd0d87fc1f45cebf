/*
 * Lists the homework levels from viewModel.homeworkProgress in a recycler view. Tapping a level
 * stores it in selectedHomeworkLevel and then opens the homeworks screen, which builds its title
 * and list from that selection.
 */
package com.fenleno.coding.education.ui.homeworks

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import base.ScreenType
import progress.HomeworkLevel
import content.HomeworkLevelAdapter
import app.core.navigateTo
import app.databinding.RecyclerContainerBindingBase
import app.resources.LayoutIds
import app.resources.ViewIds

class HomeworksLevelsFragment : BaseBindingFragment<RecyclerContainerBindingBase>(LayoutIds.fragment_homeworks_levels, ScreenType.MAIN) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the third callback argument, the tapped level, is used.
        val adapter = HomeworkLevelAdapter { _, _, level ->
            openLevel(this, level)
        }
        binding.recyclerView.adapter = adapter
        // A null value is skipped, so the adapter keeps showing its previous levels; a non-null
        // list is copied before submitting.
        viewModel.homeworkProgress.observe(viewLifecycleOwner) { levels ->
            if (levels != null) {
                adapter.submitList(levels.toMutableList())
            }
        }
    }

    private fun openLevel(fragment: HomeworksLevelsFragment, level: HomeworkLevel) {
        // Must be set before navigating, because HomeworksFragment reads selectedHomeworkLevel
        // with a non-null assertion when its view is created.
        fragment.viewModel.selectedHomeworkLevel.value = level
        fragment.findNavController().navigateTo(ViewIds.homeworksFragment)
    }

}
