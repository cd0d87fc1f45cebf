/*
 * Shows the sections of the current lesson type and routes taps on them. The adapter's click
 * callback goes to onSectionSelected, which logs an event and applies a lock check when isLoading
 * is false. It then stores the section on the view model, saves its id in preferences under the
 * lesson type, and opens the video list or the lecture screen. Tapping the root layout opens the
 * certificate info screen.
 */
package com.fenleno.coding.education.ui.section

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.ScreenType
import app.core.AppPreferences
import core.LessonAccess
import app.core.navigateTo
import app.databinding.HomeFragmentBinding
import app.resources.LayoutIds
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.model.Section
import dagger.hilt.android.AndroidEntryPoint
import dalsadex.logEvent
import javax.inject.Inject

@AndroidEntryPoint
class SectionFragment : BaseSectionFragment<HomeFragmentBinding>(LayoutIds.fragment_section, ScreenType.MAIN) {

    @Inject
    lateinit var preferenceHelper: AppPreferences

    private fun onSectionSelected(clickedSection: Section) {
        clickedSection.apply {
            val eventPrefix = if (isVideoLesson) "video" else "text"
            this@SectionFragment.logEvent("${eventPrefix}_lesson_${displayId}_clicked")
            // The lock check runs only when isLoading is exactly false; true or null lets every
            // section through.
            if (viewModel.isLoading.value == false) {
                val isBalanced = LessonAccess.allowedVideoSectionIds().contains(sectionId)
                // && binds tighter than ||. A video lesson is locked unless its sectionId is in
                // allowedVideoSectionIds, and a text lesson is locked above displayId 4. For
                // example, text lesson 5 shows the dialog tagged premium_menu_lock_text_5.
                if (isVideoLesson && !isBalanced || !isVideoLesson && displayId > 4) {
                    mainActivity.showTagDialog("premium_menu_lock_${eventPrefix}_$displayId")
                    // Returning here leaves selectedSection and the saved section id unchanged.
                    return
                }
            }
            viewModel.selectedSection.value = this
            // The !! throws if lessonType has no value at this point.
            preferenceHelper.setSectionId(sectionId, viewModel.lessonType.value!!)
            navigateToLesson(this)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity() as MainActivity).setupNotifications()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // The title becomes null when lessonType is unset.
        mainActivity.supportActionBar?.title =
            viewModel.lessonType.value?.let { getString(it.nameResId) }
        binding.rootLayout.setOnClickListener {
            findNavController().navigateTo(ViewIds.certificateInfoFragment)
        }

        binding.lessonList.layoutManager = LinearLayoutManager(fragmentContext)
        val adapter = SectionListAdapter(viewModel, viewLifecycleOwner) {
            onSectionSelected(it)
        }
        binding.lessonList.adapter = adapter
        viewModel.sectionsAndCertificates.observe(viewLifecycleOwner) {
            val (sections, certificates) = it
            // Null or empty section lists are skipped, so the adapter keeps its previous rows and
            // certificates never show on their own.
            if (!sections.isNullOrEmpty()) {
                adapter.setItems(sections, certificates)
            }
        }
    }

    private fun navigateToLesson(clickedSection: Section) {
        // Matching on both Boolean values makes the when exhaustive without an else.
        val destinationId = when (clickedSection.isVideoLesson) {
            true -> ViewIds.videoListFragment
            false -> ViewIds.lectureFragment
        }
        findNavController().navigateTo(destinationId)
    }
}
