/*
 * Shows the homeworks of the level picked on the levels screen, titling the action bar with that
 * level's name and listing viewModel.homeworkList in a recycler view. Tapping a row stores the
 * homework in selectedHomework and then navigates to the homework screen, so the selection travels
 * through the view model rather than navigation arguments.
 */
package com.fenleno.coding.education.ui.homeworks

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import base.ScreenType
import content.HomeworkAdapter
import app.core.navigateTo
import app.databinding.RecyclerBindingBase
import app.resources.LayoutIds
import app.resources.ViewIds

class HomeworksFragment : BaseBindingFragment<RecyclerBindingBase>(LayoutIds.fragment_homeworks, ScreenType.MAIN) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hostActivity().supportActionBar?.apply {
            // Throws if no level is selected; the levels screen sets selectedHomeworkLevel
            // before navigating here.
            setTitle(getString(viewModel.selectedHomeworkLevel.value!!.titleResId))
        }
        val adapter = HomeworkAdapter { _, _, homework ->
            openHomework(this, homework)
        }
        binding.recyclerView.adapter = adapter
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; a null list
        // is skipped, leaving the adapter on its last list.
        viewModel.homeworkList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                adapter.submitList(list.toMutableList())
            }
        }
    }

    private fun openHomework(fragment: HomeworksFragment, homework: Homework) {
        // Set before navigating so the next screen finds the chosen homework already in place.
        fragment.viewModel.selectedHomework.value = homework
        fragment.findNavController().navigateTo(ViewIds.homeworkFragment)
    }
}
