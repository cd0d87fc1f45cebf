/*
 * Runs one quiz question screen. It takes the question from the view model's currentQuiz, shows
 * its options through OptionAdapter, and waits for a selection before the check button is enabled.
 * Checking or skipping locks the options and sends the answer to viewModel.answerQuiz; the result
 * plays a sound, and a further tap on the same button reloads the screen. Reloading navigates from
 * this fragment to itself, so onViewCreated resets the view-model flags for each new question.
 * When isSectionComplete turns true, the screen navigates to the result fragment.
 */
package com.fenleno.coding.education.ui.quizzes

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import base.ScreenType
import app.core.SoundPlayer
import app.core.ViewEffects
import app.core.animateAlpha
import app.databinding.DialogSolutionBinding
import app.databinding.MainScreenBinding
import app.prefs.getPremiumTag
import app.prefs.setPremiumTag
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.model.ResultType
import com.fenleno.coding.education.model.TestQuizzes
import com.fenleno.coding.education.ui.text.OptionAdapter
import dalsadex.getDalsadexPrefs

class QuizzesQuizFragment : BaseBindingFragment<MainScreenBinding>(
    LayoutIds.fragment_quiz,
    ScreenType.MAIN
) {

    lateinit var adapter: OptionAdapter

    /**
     * Stays null until an option is tapped; a check without a selection submits nothing.
     */
    private var selectedPosition: Int? = null
    private var canAnswer = true
    private var quiz: TestQuizzes? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These resets run each time the screen is recreated, including after reloadQuiz, so no
        // earlier answer state carries over.
        viewModel.questionAnsweredFlag.value = false
        viewModel.isQuizAnswered.value = true
        binding.showEmpty = true
        viewModel.selectedQuestion.value = null

        ViewEffects.animateScroll(binding.scrollView)
        showCheckButton()

        binding.viewModel = viewModel

        // A tap records the chosen position and enables the check button.
        adapter = OptionAdapter(viewModel, viewLifecycleOwner) { clickedPosition ->
            selectedPosition = clickedPosition
            hideCheckButton()

            quiz!!.options[clickedPosition]
        }
        binding.recyclerView.adapter = adapter

        // The quiz field is only set here, and code marked with !! below depends on it.
        viewModel.currentQuiz.observe(viewLifecycleOwner) { quiz ->
            if (quiz != null) {
                this.quiz = quiz
                (activity as MainActivity).binding.toolbar.title = "Quiz ${quiz.displayId}"
                (activity as MainActivity).binding.labelThree.text =
                    "${quiz.questionId}/${viewModel.solvedCount.value}"
                binding.recyclerView.layoutManager = LinearLayoutManager(
                    requireContext()
                )

                binding.titleText.text = ViewEffects.formatHighlightedText(
                    requireContext(),
                    quiz.question
                )

                // Null options are dropped, so the adapter may get fewer than four rows.
                adapter.setOptions(quiz.options.filterNotNull())
            }
        }
        viewModel.isSectionComplete.observe(viewLifecycleOwner) { isPremium ->
            if (isPremium) {
                navigateToResult()
            }
        }

        // Skipping disables this view so another tap cannot submit a second skip before the
        // reload.
        binding.subtitleText.setOnClickListener {
            if (quiz != null) {
                binding.subtitleText.isEnabled = false
                skipQuestion()
            }
        }

        // While showEmpty is true this view acts as the check button; after a result it is set
        // false, so the next tap reloads the quiz.
        binding.emptyText.setOnClickListener {
            if (binding.showEmpty == true) {
                binding.emptyText.isEnabled = false
                adapter.setSelectable(false)
                binding.subtitleText.visibility = View.GONE

                binding.footerText.visibility = View.VISIBLE
                binding.footerText.animateAlpha(500, 0, 0f, 1f).start()

                // Without a selection the handler stops here, but the option lock and the footer
                // changes above still apply.
                val position = selectedPosition ?: return@setOnClickListener
                checkAnswer(position) { resultType ->
                    if (resultType == ResultType.TRUE) {
                        SoundPlayer.playRaw(context, RawIds.sound_correct)
                    } else {
                        SoundPlayer.playRaw(context, RawIds.sound_wrong)
                    }
                    viewModel.questionAnsweredFlag.value = true
                    // Redraws every option row so each one can reflect the answered state.
                    adapter.notifyDataSetChanged()
                    binding.showEmpty = false
                    binding.emptyText.isEnabled = true
                }
            } else {
                reloadQuiz()
            }
        }

        binding.footerText.setOnClickListener {
            // Only an isLoading value of exactly false opens the tag dialog; true or null falls
            // through to the solution dialog.
            if (viewModel.isLoading.value == false) {
                requireContext().getDalsadexPrefs().setPremiumTag("premium_button_explanation_quiz")
                mainActivity.showTagDialog(
                    requireContext().getDalsadexPrefs().getPremiumTag()
                )
                return@setOnClickListener
            }
            showSolution(
                requireContext(),
                quiz!!.solution.orEmpty()
            )
        }
    }

    /**
     * Called once an option is selected, so checking becomes possible.
     */
    private fun hideCheckButton() {
        ViewEffects.enableView(binding.emptyText)
    }

    /**
     * At start, skipping is possible but checking stays disabled until an option is chosen.
     */
    private fun showCheckButton() {
        ViewEffects.enableView(binding.subtitleText)
        ViewEffects.disableView(binding.emptyText)
    }

    /**
     * A position of -1 marks a skip; the result is ignored and the next quiz loads.
     */
    private fun skipQuestion() {
        checkAnswer(-1) { reloadQuiz() }
    }

    private fun checkAnswer(
        clickedPosition: Int,
        resultType: (ResultType) -> Unit
    ) {
        // Options are locked before the answer is sent, so the selection cannot change while the
        // result is pending.
        adapter.setSelectable(false)
        canAnswer = false
        viewModel.isQuizAnswered.value = false
        viewModel.isNoTestContentDone.value = false

        // Requires quiz to be set, which only the currentQuiz observer does.
        viewModel.answerQuiz(clickedPosition, quiz!!) { result ->
            resultType(result)
        }
    }

    /**
     * Navigating to this same destination recreates the fragment for the next question.
     */
    fun reloadQuiz() {
        ViewEffects.navigateToNext(
            NavHostFragment.findNavController(this),
            ViewIds.quizzesQuizFragment,
            ViewIds.quizzesQuizFragment
        )
    }

    fun navigateToResult() {
        ViewEffects.navigateToNext(
            NavHostFragment.findNavController(this),
            ViewIds.quizzesQuizFragment,
            ViewIds.quizzesResultFragment
        )
    }

    /**
     * Lives in the companion object, so the dialog can be shown with any Context and no fragment
     * instance.
     */
    companion object SolutionDialogHelper {
        fun showSolution(context: Context, solutionText: String) {
            // 1) Inflate the DialogSolutionBinding
            val dialogBinding = DialogSolutionBinding.inflate(
                LayoutInflater.from(context)
            )

            // 2) Build & show the AlertDialog
            val dialog = AlertDialog.Builder(context)
                .setView(dialogBinding.root)
                .show()
            // A transparent window background lets the inflated layout supply the dialog's visible
            // shape.
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            dialog.show()

            // 3) Make the inner TextView scrollable
            dialogBinding.solutionText.apply {
                // ScrollingMovementMethod lets a long solution scroll inside the TextView instead
                // of being cut off.
                movementMethod = ScrollingMovementMethod()

                text = solutionText
            }

            // 4) Show & wire up the “close” button
            val buttonBinding = dialogBinding.dialogBg
            buttonBinding.closeButton.apply {
                visibility = View.VISIBLE
                // Close only dismisses the dialog; the fragment's state is left as it was.
                setOnClickListener { dialog.dismiss() }
            }
        }
    }
}
