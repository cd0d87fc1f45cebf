/*
 * Runs one quiz question from viewModel.selectedQuestion, with its options listed by
 * OptionAdapter. For DRAG_DROP questions the "..." in the question text becomes an underlined
 * blank, which is filled either by dropping an option onto the title or by tapping one. The
 * emptyText button works in two modes through binding.showEmpty. First it submits the selection
 * through viewModel.answerQuestion, and the callback plays feedback and marks the blank. After
 * that it moves on through goToNext. The subtitleText button skips instead. The fields question,
 * selectedPosition, blankStart, questionSpannable and answerable hold state that the listeners,
 * the observer and these helpers share.
 */
package com.fenleno.coding.education.ui.text

import android.content.ClipDescription
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.DragEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseBindingFragment
import base.ScreenType
import app.core.SoundPlayer
import app.core.ViewEffects
import app.databinding.MainScreenBinding
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.StyleResourceIds
import app.resources.ViewIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.model.Question
import com.fenleno.coding.education.model.QuestionType
import com.fenleno.coding.education.model.ResultType
import com.jalvibex.easyadutils.apputils.NavTransitions
import dalsadex.remoteconfig.logDebug

class QuizFragment : BaseBindingFragment<MainScreenBinding>(LayoutIds.fragment_quiz, ScreenType.MAIN) {
    lateinit var adapter: OptionAdapter
    private var question: Question? = null
    private var selectedPosition: Int? = null
    private var questionSpannable: SpannableString? = null
    private var pendingIndex = -1
    /**
     * Text of the last option dropped on the title, taken from the drag's "optionText" extra.
     */
    private var draggedOption = ""
    /**
     * Index in the question text where the blank starts. It is set only by a buildQuestionText
     * call with isDrop false, and every later fill and mark reuses it.
     */
    private var blankStart = -1
    /**
     * Set to false on submit, so any drop after that is refused.
     */
    private var answerable = true

    /**
     * Order matters: a complete section goes to the result even on the last question, and only an
     * unfinished last question goes to the next lecture.
     */
    private fun goToNext() {
        viewModel.questionAnsweredFlag.value = false // reset for next question
        if (viewModel.isSectionComplete.value == true) {
            goToResult()
            "$logTag goToNext() GO TO RESULT".logDebug()
        } else if (viewModel.isLastQuestion.value == true) {
            goToNextLecture()
            "$logTag goToNext() GO TO NEXT LECTURE".logDebug()
        } else {
            "$logTag goToNext() GO TO NEXT QUESTION".logDebug()
            goToNextQuestion()
        }
    }

    private fun submitAnswer(clickedPosition: Int, resultType: (ResultType) -> Unit) {
        // Locks the options before the async answer, so the selection cannot change while it is
        // being checked.
        adapter.setSelectable(false)
        answerable = false

        viewModel.isQuestionAnswered.value = false
        viewModel.isNoTestContentDone.value = false

        // Needs a question already delivered by the observer. The callback receives the ResultType
        // that the view model decides.
        viewModel.answerQuestion(clickedPosition, question!!) {
            resultType.invoke(it)
        }
    }

    private fun skipQuestion() {
        // Position -1 submits a skip. Afterwards it moves to the next question if one exists, to
        // the result when nextContent is null, otherwise to the next lecture.
        submitAnswer(-1) {
            if (viewModel.nextQuestion.value != null) {
                goToNextQuestion()
            } else if (viewModel.nextContent.value == null) {
                goToResult()
            } else {
                goToNextLecture()
            }
        }
    }

    /**
     * Called once an option is picked or dropped, so the check button (emptyText) becomes usable
     * only when there is a selection.
     */
    private fun hideCheckButton() {
        ViewEffects.enableView(binding.emptyText)
    }

    /**
     * Initial state: skip is enabled and the check button is disabled until a selection exists.
     */
    private fun updateButtons() {
        ViewEffects.enableView(binding.subtitleText)
        ViewEffects.disableView(binding.emptyText)
    }

    /**
     * With isDrop false, "..." is swapped for ten spaces and blankStart is recorded. For "Use ...
     * here" that gives blankStart 4 and an underline over 4..14. With isDrop true, the dropped
     * text replaces "..." and is styled from the stored blankStart, so dropping "val" styles 4..7.
     * A drop call therefore relies on an earlier non-drop call for the same question.
     */
    private fun buildQuestionText(text: String, isDrop: Boolean?, dragDropString: String): SpannableString {
        val elipse = "..."
        val ddString = if (isDrop == false) "          " else dragDropString
        val replacedText = text.replace(elipse, ddString)
        if (isDrop == false) blankStart = text.indexOf(elipse)

        val blankEnd = blankStart + ddString.length
        questionSpannable = SpannableString(replacedText).also {
            if (isDrop == true) {
                it.setSpan(
                    TextAppearanceSpan(context, StyleResourceIds.dropTextStyle),
                    blankStart,
                    blankEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                it.setSpan(UnderlineSpan(), blankStart, blankEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                it.setSpan(UnderlineSpan(), blankStart, blankEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Kept in questionSpannable so that markDragResult can add its result colour to the same
        // text later.
        return questionSpannable!!
    }

    fun markDragResult(resultType: ResultType) {
        // The span length comes from the selected option's text, which is the text
        // buildQuestionText put into the blank, so the colour covers exactly the filled part.
        val text = question!!.options[selectedPosition!!]!!
        val tappearance = when (resultType) {
            ResultType.TRUE -> StyleResourceIds.correctTextStyle
            else -> StyleResourceIds.incorrectTextStyle
        }
        questionSpannable!!.setSpan(
            TextAppearanceSpan(context, tappearance),
            blankStart,
            blankStart + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.titleText.text = questionSpannable
    }

    fun setupDragListener(textView: TextView) {
        textView.setOnDragListener { view, event ->
            when (event.action) {
                // Accepts only plain-text drags. Returning false here makes the view ignore the
                // rest of that drag.
                DragEvent.ACTION_DRAG_STARTED ->
                    if (event.clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                        view.invalidate()
                        true
                    } else {
                        false
                    }

                DragEvent.ACTION_DRAG_ENTERED -> {
                    view.invalidate()
                    true
                }

                DragEvent.ACTION_DROP -> {
                    // Refuses drops once an answer has been submitted.
                    if (!answerable) return@setOnDragListener false
                    // The option's text and position travel as intent extras on the first clip
                    // item.
                    val item = event.clipData.getItemAt(0)
                    draggedOption = item.intent.extras?.get("optionText").toString()
                    val position = item.intent.extras?.get("position").toString().toInt()

                    adapter.highlightSelected(position)
                    hideCheckButton()

                    // Becomes the position later passed to submitAnswer by the check button.
                    selectedPosition = position
                    question!!.question.replace("\$%&", draggedOption)
                    // Rebuilds the title from the original question text, with the dropped option
                    // put into the blank at blankStart.
                    val ss = buildQuestionText(question!!.question, true, draggedOption)
                    textView.text = ss

                    view.invalidate()
                    true
                }

                DragEvent.ACTION_DRAG_EXITED -> {
                    view.invalidate()
                    true
                }

                DragEvent.ACTION_DRAG_ENDED -> {
                    view.invalidate()
                    true
                }

                DragEvent.ACTION_DRAG_LOCATION -> true
                else -> false
            }
        }
    }


    fun goToNextLecture() {
        // Pops up to and including lectureFragment, then pushes a fresh lecture, so the back stack
        // does not grow from one lecture to the next.
        findNavController().popBackStack(ViewIds.lectureFragment, true)
        findNavController().navigate(ViewIds.lectureFragment, null, NavTransitions.backTransition)
    }

    fun goToNextQuestion() {
        // Replaces this quiz screen with a new one, whose onViewCreated observes selectedQuestion
        // again.
        findNavController().popBackStack()
        findNavController().navigate(ViewIds.quizFragment, null, NavTransitions.backTransition)
    }

    fun goToResult() {
        // Removes the lecture and quiz screens before showing the result, so going back from the
        // result does not return to them.
        findNavController().popBackStack(ViewIds.lectureFragment, true)
        findNavController().navigate(ViewIds.resultFragment, null, NavTransitions.backTransition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets the per-question state. showEmpty true puts emptyText in "check" mode.
        viewModel.questionAnsweredFlag.value = false
        viewModel.isQuestionAnswered.value = true
        binding.showEmpty = true

        ViewEffects.animateScroll(binding.scrollView)
        updateButtons()

        binding.viewModel = viewModel

        viewModel.let {
            // Tapping an option stores its position. For DRAG_DROP it also fills the blank, just
            // as a drop would.
            adapter = OptionAdapter(it, viewLifecycleOwner) { selected ->
                selectedPosition = selected
                hideCheckButton()
                question!!.let { q ->
                    val text = q.options[selected]!!
                    if (q.questionType == QuestionType.DRAG_DROP)
                        binding.titleText.text = buildQuestionText(question!!.question, true, text)
                }
            }
        }

        binding.recyclerView.adapter = adapter

        viewModel.selectedQuestion.observe(viewLifecycleOwner) { q ->
            q?.let {
                question = it
                // Both branches set a vertical list. Only DRAG_DROP builds the blank, attaches the
                // drop listener and calls setEnabled(true) on the adapter.
                when (question!!.questionType) {
                    QuestionType.DRAG_DROP -> {
                        binding.recyclerView.layoutManager = LinearLayoutManager(fragmentContext)
                        // This non-drop build must come first, because it sets the blankStart that
                        // later drops and marking use.
                        binding.titleText.text = buildQuestionText(question!!.question, false, "")
                        setupDragListener(binding.titleText)
                        adapter.setEnabled(true)
                    }

                    else -> {
                        binding.recyclerView.layoutManager = LinearLayoutManager(fragmentContext)
                        adapter.setEnabled(false)
                        binding.titleText.text = question!!.question
                    }
                }

                // Null options are dropped before they reach the list.
                adapter.setOptions(question!!.options.filterNotNull())
            }
        }


        // Skip button
        binding.subtitleText.setOnClickListener {
            // Ignores taps until a question has arrived, and disables itself so a second tap
            // cannot submit a second skip.
            question?.let {
                binding.subtitleText.isEnabled = false
                skipQuestion()
            }
        }

        binding.emptyText.setOnClickListener {
            // showEmpty true means the tap checks the answer, and false means it moves on via
            // goToNext.
            if (binding.showEmpty == true) {
                binding.emptyText.isEnabled = false
                adapter.setSelectable(false)
                // Hides skip once checking starts, so the question cannot be skipped after it has
                // been answered.
                binding.subtitleText.visibility = View.INVISIBLE

                selectedPosition?.let {
                    // Submits only when an option has been selected.
                    submitAnswer(it) { resultType ->
                        if (resultType == ResultType.TRUE) {
                            SoundPlayer.playRaw(context, RawIds.sound_correct)
                            // The cast assumes the host activity is MainActivity, which owns the
                            // celebration animation shown for a correct answer.
                            val mainActivity = requireActivity() as MainActivity
                            mainActivity.binding.celebrationAnimation.apply {
                                visibility = View.VISIBLE
                                playAnimation()
                            }
                        } else {
                            SoundPlayer.playRaw(context, RawIds.sound_wrong)
                        }

                        if (question!!.questionType == QuestionType.DRAG_DROP)
                            // Colours the filled blank green or red through the correct or
                            // incorrect text style.
                            markDragResult(resultType)

                        viewModel.questionAnsweredFlag.value = true
                        // Redraws every option row after the answer is known.
                        adapter.notifyDataSetChanged()
                        // Switches the button to "next" mode and enables it again, so the next tap
                        // calls goToNext.
                        binding.showEmpty = false
                        binding.emptyText.isEnabled = true
                    }
                }
            } else {
                goToNext()
            }
        }
        binding.toolbar.imageZoomIn.setOnClickListener {
            // Reuses LectureFragment's ZoomHelper, so this image also moves in 0.3 steps within
            // the PhotoView's scale limits.
            LectureFragment.ZoomHelper.zoomIn(binding.toolbar.photoView)
        }
        binding.toolbar.imageZoomOut.setOnClickListener {
            LectureFragment.ZoomHelper.zoomOut(binding.toolbar.photoView)
        }
    }


}
