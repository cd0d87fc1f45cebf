/*
 * Shows a list of sections and lets the user pick one, keeping the pick in
 * viewModel.selectedSection. That LiveData is the single switch for the screen: its observer
 * enables the delete and review buttons when a section is chosen and disables them when it is
 * null. Review opens the video list or the lecture screen depending on the section's isVideoLesson
 * flag. Delete asks the view model to complete the current section and clears the selection from
 * the callback it passes.
 */
package com.fenleno.coding.education.ui.bookmarked

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ViewEffects
import app.databinding.MainBindingBase
import app.resources.LayoutIds
import app.resources.ViewIds
import com.jalvibex.easyadutils.apputils.NavTransitions
import com.fenleno.coding.education.model.Section
import base.BaseBindingFragment
import base.ScreenType
import adapters.SectionAdapter

class BookmarkedFragment : BaseBindingFragment<MainBindingBase>(
    LayoutIds.fragment_bookmarked,
    ScreenType.MAIN
) {

    private fun hideButtons() {
        ViewEffects.disableView(binding.deleteIcon)
        ViewEffects.disableView(binding.reviewCardButton)
    }

    private fun showButtons() {
        ViewEffects.enableView(binding.deleteIcon)
        ViewEffects.enableView(binding.reviewCardButton)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resetting here, before the view observers attach, means a selection left in the view
        // model cannot enable the buttons when the screen opens.
        viewModel.selectedSection.value = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // LiveData hands the current value to a new observer, so the null set in onCreate disables
        // both buttons straight away.
        viewModel.selectedSection.observe(viewLifecycleOwner) { section ->
            if (section == null) {
                hideButtons()
            } else {
                showButtons()
            }
        }
        binding.sectionList.layoutManager = LinearLayoutManager(fragmentContext)
        // A tapped row only writes selectedSection; the observer above then toggles the buttons.
        val adapter = SectionAdapter(viewModel, viewLifecycleOwner) { section ->
            viewModel.selectedSection.value = section
        }
        binding.sectionList.adapter = adapter
        // A null list is skipped, so the adapter keeps whatever it last showed.
        viewModel.sections.observe(viewLifecycleOwner) { sections ->
            sections?.let { adapter.updateList(it) }
        }
        binding.reviewCardButton.setOnClickListener {
            // With nothing selected, the tap does nothing.
            viewModel.selectedSection.value?.let { section ->
                val destination =
                    if (section.isVideoLesson) ViewIds.videoListFragment
                    else ViewIds.lectureFragment
                findNavController().navigate(destination, null, NavTransitions.backTransition)
            }
        }

        binding.deleteIcon.setOnClickListener {
            // The selection is cleared only when the view model runs this Runnable, and the
            // buttons are disabled through the observer.
            viewModel.completeCurrentSection(Runnable {
                viewModel.selectedSection.value = null
            })
        }
    }
}
