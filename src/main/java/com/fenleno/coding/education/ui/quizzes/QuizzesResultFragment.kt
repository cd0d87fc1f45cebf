/*
 * Shows a quiz result screen bound to the shared view model. It titles the toolbar with the
 * selected quiz number and plays a sound for a perfect grade. Try again calls completeCourse and,
 * in its callback, opens the quiz screen again with a slide transition. Continue turns scrolling
 * back on and returns to the section list, and close navigates up.
 */
package com.fenleno.coding.education.ui.quizzes

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController

import base.ScreenType
import app.core.AppPreferences
import app.core.SoundPlayer
import app.core.ViewEffects
import app.databinding.QuizResultBinding
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.model.Grade
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuizzesResultFragment :
    BaseQuizzesResultFragment<QuizResultBinding>(LayoutIds.fragment_result_quizzes, ScreenType.MAIN) {

    @Inject
    lateinit var preferenceHelper: AppPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Runs on each change of selectedIndex while the view exists, so the title follows the
        // current quiz.
        viewModel.selectedIndex.observe(viewLifecycleOwner) { sectionId ->
            (activity as MainActivity).binding.toolbar.title = "Quiz $sectionId"
        }
        binding.tryAgainBtn.setOnClickListener {
            // Navigation happens only when completeCourse invokes this callback.
            viewModel.completeCourse {
                findNavController().navigate(
                    ViewIds.quizzesQuizFragment, null,
                    ViewEffects.slideForward(ViewIds.quizzesResultFragment)
                )
            }
        }
        binding.continueBtn.setOnClickListener {
            ViewEffects.scrollEnabled = true
            // With inclusive false, the section screen stays on the stack and every screen above
            // it is removed.
            findNavController().popBackStack(ViewIds.quizzesSectionFragment, false)
        }
        binding.closeImageV.setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.quizGrade.observe(viewLifecycleOwner) { grade ->
            if (grade == Grade.PERFECT) {
                SoundPlayer.playRaw(context, RawIds.sound_result_perfect)
            }
        }
    }
}
