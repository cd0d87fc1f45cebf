/*
 * Shows the result screen for a finished section and routes its buttons. Try again records the
 * retry, waits for the section to be completed, then opens the lecture with the try-again flag
 * set. Continue re-enables scrolling and pops back to the section screen, and close navigates up.
 * A perfect grade from the view model plays a sound. When the fragment is created, a motivation
 * dialog appears 1.5 seconds later, but only if the preference says it has not been shown.
 */
package com.fenleno.coding.education.ui.text

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenleno.coding.education.model.Grade
import base.ScreenType
import app.core.AppPreferences
import app.core.SoundPlayer
import app.core.ViewEffects
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogMotivationBinding
import app.databinding.ResultDialogBinding
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.ViewIds

@AndroidEntryPoint
class ResultFragment : BaseResultFragment<ResultDialogBinding>(LayoutIds.fragment_result, ScreenType.MAIN) {

    @Inject
    lateinit var preferenceHelper: AppPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs from onCreate, before any view exists, so the dialog is tied to the fragment's
        // lifecycle scope rather than the view's.
        showCongratsDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.tryAgainBtn.setOnClickListener {
            viewModel.saveTryAgainSection()
            // Navigation happens inside the completion callback, so the lecture opens only after
            // that work calls back.
            viewModel.completeSectionAsync {
                findNavController().navigate(
                    NavActions.actionToLectureFragment(true),
                    ViewEffects.slideForward(ViewIds.resultFragment)
                )
            }
        }
        binding.continueBtn.setOnClickListener {
            ViewEffects.scrollEnabled = true
            findNavController().popBackStack(ViewIds.sectionFragment, false)
        }
        binding.closeImage.setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.sectionGradeFlow.observe(viewLifecycleOwner) {
            if (it == Grade.PERFECT) {
                SoundPlayer.playRaw(context, RawIds.sound_result_perfect)
            }
        }
    }

    // Shown only once, after a short delay
    fun showCongratsDialog() {
        // The flag is set before the delay. If the fragment is destroyed within 1.5 seconds, the
        // coroutine is cancelled and the dialog is never shown.
        if (preferenceHelper.isMotivationDialogShown.not()) {
            preferenceHelper.setMotivationDialogShown()
            lifecycleScope.launch {
                delay(1500L)
                val layoutBinding = DialogMotivationBinding.inflate(layoutInflater)
                layoutBinding.resultDialog.viewModel = viewModel
                layoutBinding.resultDialog.lifecycleOwner = this@ResultFragment
                val layoutDialog =
                    AlertDialog.Builder(requireContext()).setView(layoutBinding.root).create()
                // A transparent window background lets the inflated layout's own shape show
                // through.
                layoutDialog.window?.setBackgroundDrawable(ColorDrawable(0))
                layoutDialog.show()
                layoutBinding.resultDialog.closeImage.visibility = View.VISIBLE
                layoutBinding.resultDialog.closeImage.setOnClickListener {
                    layoutDialog.dismiss()
                }
                // Suspends until the lifecycle scope is cancelled, and the finally block then
                // dismisses the dialog so it does not outlive the fragment.
                try {
                    awaitCancellation()
                } finally {
                    layoutDialog.dismiss()
                }
            }
        }
    }
}
