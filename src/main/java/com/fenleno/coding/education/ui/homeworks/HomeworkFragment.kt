/*
 * Shows the homework held in the view model's selectedHomework, titled with its displayNumber.
 * Tapping the title text depends on isLoading. If it is false, the code stores a premium tag and
 * shows the activity's tag dialog. Otherwise the solution dialog opens. That dialog marks the
 * homework complete through the view model, then returns to the homeworks list when its continue
 * button is pressed.
 */
package com.fenleno.coding.education.ui.homeworks

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import base.ScreenType
import app.databinding.HomeworkSolutionDialogBinding
import app.databinding.TitleBarBinding
import dalsadex.getDalsadexPrefs
import app.prefs.getPremiumTag
import app.prefs.setPremiumTag
import app.resources.LayoutIds
import app.resources.StringResourceIds
import app.resources.ViewIds

class HomeworkFragment : BaseBindingFragment<TitleBarBinding>(
    LayoutIds.fragment_homework, ScreenType.MAIN
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // selectedHomework must be set before this screen opens, because the `!!` throws on null.
        mainActivity.supportActionBar?.setTitle(
            getString(StringResourceIds.homework_s, viewModel.selectedHomework.value!!.displayNumber)
        )

        binding.viewModel = viewModel

        binding.titleText.setOnClickListener {
            // Only an explicit false takes this branch; true or null opens the solution dialog.
            if (viewModel.isLoading.value == false) {
                requireContext().getDalsadexPrefs().setPremiumTag("premium_button_solution_homework")
                // The tag written on the line above is read back from the same prefs and passed to
                // the dialog.
                mainActivity.showTagDialog(requireContext().getDalsadexPrefs().getPremiumTag())
            } else {
                showSolutionDialog()
            }
        }
    }

    private fun showSolutionDialog() {
        // Completion is recorded before the dialog shows, so it holds even if the dialog is closed
        // without pressing continue.
        viewModel.completeHomework()
        val dialogBinding = HomeworkSolutionDialogBinding.inflate(layoutInflater)
        dialogBinding.viewModel = viewModel
        dialogBinding.lifecycleOwner = viewLifecycleOwner
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()
        // A transparent window lets the inflated layout's own background show instead of the
        // default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        dialogBinding.continueBtn.setOnClickListener {
            alertDialog.dismiss()
            // With inclusive false, every destination above homeworksFragment is popped and
            // homeworksFragment itself stays.
            findNavController().popBackStack(
                ViewIds.homeworksFragment, false
            )
        }
    }
}
