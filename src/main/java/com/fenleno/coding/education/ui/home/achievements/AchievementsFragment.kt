/*
 * Shows a two-tab pager of lesson lists and keeps the shared view model's lessonType in step with
 * the selected tab. Both pages are identical LessonListFragment instances, so the tab-driven
 * lessonType value is the only thing the tabs change in the view model. The initial value is
 * written before the tab listener is added, and the close button pops this screen.
 */
package com.fenleno.coding.education.ui.home.achievements

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import base.ScreenType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenleno.coding.education.model.LessonType
import app.core.ViewEffects
import app.databinding.AchievementsBinding
import lessons.LessonListFragment
import app.onboarding.OnboardingPagerAdapter
import app.resources.LayoutIds
import app.resources.StringResourceIds

class AchievementsFragment : BaseBindingFragment<AchievementsBinding>(
    LayoutIds.fragment_achievements, ScreenType.MAIN
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val achievementText = binding.achievementText
        // ViewEffects is brought into scope with `with` so its extension applyWarmGradient can be
        // called on the text view.
        with(ViewEffects) { achievementText.applyWarmGradient() }

        val pagerAdapter = OnboardingPagerAdapter(
            listOf(
                LessonListFragment(),
                LessonListFragment()
            ), childFragmentManager, lifecycle
        )

        binding.viewPager.adapter = pagerAdapter

        // The mediator asks setTabTitle for each page position, so the tab count follows the
        // adapter's two pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setTabTitle(tab, position)
        }.attach()

        // Adding the listener below does not report the tab that is already selected, so tab 0's
        // type must be set here by hand.
        viewModel.lessonType.value = LessonType.TEXT

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab!!.position) {
                    // Positions other than 0 and 1 leave lessonType unchanged.
                    0 -> viewModel.lessonType.value = LessonType.TEXT
                    1 -> viewModel.lessonType.value = LessonType.VIDEO
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.closeButton.setOnClickListener {
            navigateBack()
        }
    }

    /**
     * A position other than 0 or 1 leaves the tab without text.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = getString(StringResourceIds.text_lessons)
            1 -> tab.text = getString(StringResourceIds.video_lessons)
        }
    }

    private fun navigateBack() {
        // Returns to whatever destination opened this screen.
        findNavController().popBackStack()
    }
}
