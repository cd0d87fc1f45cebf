/*
 * Builds the home dashboard. It binds the view model, sets the completed binding variable from the
 * remote paywall flag, and gives the achievement text a warm gradient. The achievements button
 * navigates directly. The four lesson cards all go through openLesson, which disables the tapped
 * card, hands the lesson type to the view model and logs an event. After a 50 ms delay it
 * navigates, sending text lessons to the language picker while no lesson language is stored. The
 * preferences object is injected by Hilt before any view callbacks run.
 */
package com.fenleno.coding.education.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.core.AppPreferences
import app.core.navigateTo
import app.core.RemoteConfig
import app.core.ViewEffects
import app.databinding.ProgressDashboardBinding
import app.resources.LayoutIds
import app.resources.ViewIds
import com.jalvibex.easyadutils.apputils.NavTransitions
import com.fenleno.coding.education.model.LessonType
import dagger.hilt.android.AndroidEntryPoint
import dalsadex.logEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import base.ScreenType

@AndroidEntryPoint
class HomeFragment :
    HiltHomeFragment<ProgressDashboardBinding>(LayoutIds.fragment_home, ScreenType.MAIN) {

    @Inject
    lateinit var preferenceHelper: AppPreferences

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.completed = RemoteConfig.isPaywallEnabled()

        with(ViewEffects) { binding.achievementText.applyWarmGradient() }

        // Set click listeners for menu buttons
        binding.achievementsButton.setOnClickListener {
            logEvent("home_menu_clicked_achievements")
            findNavController().navigate(
                ViewIds.achievementsFragment, null, NavTransitions.backTransition
            )
        }

        // The cards differ only in the LessonType they pass.
        binding.textCard.setOnClickListener { openLesson(it, LessonType.TEXT) }
        binding.videoCard.setOnClickListener { openLesson(it, LessonType.VIDEO) }
        binding.quizzesCard.setOnClickListener { openLesson(it, LessonType.QUIZZES) }
        binding.homeworksCard.setOnClickListener { openLesson(it, LessonType.HOMEWORKS) }
    }

    private fun openLesson(view: View, lessonType: LessonType) {
        // Disabling the card stops a second tap from starting another navigation during the delay.
        view.isEnabled = false
        viewModel.selectLessonType(lessonType, fragmentContext)
        // The event name comes from the enum name: LessonType.VIDEO logs
        // "home_menu_clicked_VIDEO".
        logEvent("home_menu_clicked_${lessonType.name}")
        // lifecycleScope cancels this coroutine if the fragment is destroyed before the delay
        // ends.
        lifecycleScope.launch {
            delay(50)
            // Text lessons need a chosen language first
            val destination = if (lessonType == LessonType.TEXT
                && preferenceHelper.lessonLanguage == null
            ) {
                ViewIds.languageFragment
            } else {
                lessonType.destinationId
            }
            findNavController().navigateTo(destination)
        }
    }
}
