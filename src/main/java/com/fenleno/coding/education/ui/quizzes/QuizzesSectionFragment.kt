/*
 * Lists quizzes from the view model's quizResults and gates taps on them. A quiz opens when its
 * displayId is below 2, or when isLoading holds anything other than false, including null.
 * Otherwise a premium lock dialog appears, tagged with the quiz's display number.
 */
package com.fenleno.coding.education.ui.quizzes

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import base.BaseBindingFragment
import base.ScreenType
import app.databinding.RecyclerViewBinding
import app.resources.LayoutIds
import app.resources.ViewIds
import com.jalvibex.easyadutils.apputils.NavTransitions

class QuizzesSectionFragment : BaseBindingFragment<RecyclerViewBinding>(
    LayoutIds.fragment_quiz_section,
    ScreenType.MAIN,
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = QuizSectionAdapter { _, _, quiz ->
            if (quiz.displayId < 2 || viewModel.isLoading.value != false) {
                viewModel.selectedIndex.value = quiz.quizId
                findNavController().navigate(ViewIds.quizzesQuizFragment, null, NavTransitions.backTransition)
            } else {
                mainActivity.showTagDialog("premium_menu_lock_quiz_${quiz.displayId}")
            }
        }
        binding.recyclerView.adapter = adapter
        viewModel.quizResults.observe(viewLifecycleOwner) { scores ->
            if (scores != null) {
                adapter.submitList(scores)
            }
        }
    }
}
