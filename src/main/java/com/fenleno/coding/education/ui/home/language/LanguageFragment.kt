/*
 * Lists every LanguageOption for the user to pick a lesson language from. A pick updates the view
 * model's languageSelection and saves the option's enum name in AppPreferences. The fromSettings
 * argument hides the title. Tapping the title pops this screen and then opens the text lessons
 * destination.
 */
package com.fenleno.coding.education.ui.home.language

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import base.ScreenType
import com.fenleno.coding.education.model.LessonType
import app.core.AppPreferences
import app.core.navigateTo
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.LanguageSelectionBinding
import app.resources.LayoutIds

@AndroidEntryPoint
class LanguageFragment : BaseBindingFragment<LanguageSelectionBinding>(
    LayoutIds.fragment_language, ScreenType.MAIN
) {

    /**
     * Lazy, because requireContext only works once the fragment is attached.
     */
    private val preferenceHelper by lazy { AppPreferences(requireContext()) }

    private var fromSettings = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        arguments?.let {
            // Without arguments, fromSettings keeps its default of false.
            fromSettings = LanguageFragmentArgs.fromBundle(it).fromSettings
        }
        if (fromSettings) {
            binding.title.visibility = View.GONE
        }
        val languageAdapter = LanguageAdapter(viewModel,
            viewLifecycleOwner,
            onItemClick = { itemView, position, item ->
                // Portuguese is listed as coming soon and can't be picked
                if (item == LanguageOption.PORTUGUESE) return@LanguageAdapter
                viewModel.languageSelection.value = item
                preferenceHelper.setLessonLanguage(item.name)
            })
        binding.recyclerView.adapter = languageAdapter
        // PORTUGUESE is included, so it still appears in the list even though clicks on it are
        // ignored.
        languageAdapter.submitList(LanguageOption.entries.toMutableList())
        binding.title.setOnClickListener {
            // Popping first keeps this language screen off the back stack under the lessons
            // screen.
            findNavController().popBackStack()
            findNavController().navigateTo(LessonType.TEXT.destinationId)
        }
    }
}
