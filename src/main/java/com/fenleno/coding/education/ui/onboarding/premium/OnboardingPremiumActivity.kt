/*
 * Runs a one-question premium onboarding quiz: it shows the question and its options, checks the
 * chosen answer and then sends the user to MainActivity. Quiz data flows from DownloadHelper's
 * LiveData into OnboardingViewModel, and the quiz observer fills the option adapter and the
 * question text. The submit button asks the view model for a CORRECT or INCORRECT result and shows
 * it in a dialog, while skipping or receiving a null quiz goes straight to MainActivity.
 * setupObservers must create optionAdapter before the quiz observer can call setItems on it.
 */
package com.fenleno.coding.education.ui.onboarding.premium

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.core.AppPreferences
import app.core.SoundPlayer
import app.core.ViewEffects
import app.core.animateTranslationX
import app.databinding.PremiumSolutionBindingBase
import app.databinding.PremiumBinding
import app.download.DownloadHelper
import app.resources.LayoutIds
import app.resources.RawIds
import app.resources.StringResourceIds
import com.fenleno.coding.education.activities.MainActivity
import com.fenleno.coding.education.ui.quizzes.QuizzesQuizFragment
import dagger.hilt.android.AndroidEntryPoint
import dalsadex.enableNoLimitsLayout
import dalsadex.remoteconfig.logDebug
import dalsadex.showToast
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingPremiumActivity : HiltOnboardingPremiumActivityBase() {

    private val tag = OnboardingPremiumActivity::class.java.simpleName

    @Inject
    lateinit var preferenceHelper: AppPreferences

    lateinit var binding: PremiumBinding
    val viewModel: OnboardingViewModel by viewModels()

    lateinit var optionAdapter: PremiumOptionAdapter

    /**
     * Kept so the solution button can read the shown quiz's solution; it is set in the quiz
     * observer, before any answer dialog can show that button.
     */
    private var currentQuiz: OnboardingQuiz? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_onboarding_premium)
        enableNoLimitsLayout()
        logDebug("$tag onCreate() PREMIUM ONCREATE")

        binding.apply {
            setPremiumViewModel(viewModel)
            // Lets the binding's expressions observe the view model's LiveData while this activity
            // is active.
            lifecycleOwner = this@OnboardingPremiumActivity
        }

        highlightQuestion()
        setupObservers()

        binding.actionButton.setOnClickListener { onSubmitClicked(it) }
        binding.skipBtn.setOnClickListener { onSkipClicked(it) }
    }


    private fun setupObservers() = with(DownloadHelper) {
        // Copies the downloaded values into the view model, so the adapter and checkAnswer read
        // one shared source.
        onboardingQuizzes.observe(this@OnboardingPremiumActivity) {
            viewModel.quizzesLiveData.value = it
        }

        onboardingQuiz.observe(this@OnboardingPremiumActivity) {
            viewModel.quizLiveData.value = it
        }

        // The click callback stores the chosen option position, which checkAnswer later compares
        // with correctOptionPosition.
        optionAdapter = PremiumOptionAdapter(viewModel, this@OnboardingPremiumActivity) {
            viewModel.selectedOptionLiveData.value = it
        }

        binding.recyclerView.adapter = optionAdapter

        viewModel.quizLiveData.observe(this@OnboardingPremiumActivity) {
            logDebug("$tag downloadContentsAndSetOptions() PREMIUM QUIZ : $it")

            // For a non-null quiz, the CONTINUE dialog opens first and the options and question
            // are filled in behind it.
            if (it != null) {
                showResultDialog(ResultDialogType.CONTINUE)

                currentQuiz = it
                optionAdapter.setItems(it.optionList)

                binding.questionTextView.text = ViewEffects
                    .formatHighlightedText(
                        this@OnboardingPremiumActivity,
                        it.question
                    )
            } else ViewEffects.navigateActivity(this@OnboardingPremiumActivity, MainActivity::class.java)
        }
    }

    private fun onSubmitClicked(view: View) {
        // With no option selected, only a toast appears; checkAnswer is not called, so no section
        // is recorded as solved.
        if (viewModel.selectedOptionLiveData.value == null) showToast(
            getString(StringResourceIds.select_an_option_before_or_skip)
        )
        else showResultDialog(viewModel.checkAnswer())
    }

    private fun onSkipClicked(view: View) {
        ViewEffects.navigateActivity(this, MainActivity::class.java)
    }

    private fun highlightQuestion() {
        with(ViewEffects) { binding.questionTextView.applyWarmGradient() }
    }

    private fun showResultDialog(result: ResultDialogType) {
        val dialogBinding = PremiumSolutionBindingBase.inflate(layoutInflater)
        val alertDialog = AlertDialog.Builder(this).setView(dialogBinding.root).create()
        // ColorDrawable(0) is a fully transparent colour, so only the inflated layout is visible,
        // not the dialog's default frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
        alertDialog.setCancelable(false)

        // A failure in show() is only logged, and the rest of the dialog setup still runs.
        try {
            alertDialog.show()
        } catch (e: Exception) {
            e.message?.let {
                logDebug("$tag showDialog() error : $it")
            } ?: run { logDebug("$tag showDialog() error") }
        }

        dialogBinding.setResultType(result)

        // Both answer results show the solution button and play a sound, and only CORRECT also
        // plays confetti; CONTINUE gets none of these.
        if (result == ResultDialogType.CORRECT) {
            showSolutionButton(dialogBinding)
            SoundPlayer.playRaw(this, RawIds.sound_result_perfect)
            dialogBinding.lottieConfettiAnim.playAnimation()

        } else if (result == ResultDialogType.INCORRECT) {
            showSolutionButton(dialogBinding)
            SoundPlayer.playRaw(this, RawIds.sound_wrong)
        }

        // CONTINUE only closes the dialog so the user can answer, while either answer result also
        // leaves for MainActivity.
        dialogBinding.buttonText.setOnClickListener {
            if (result == ResultDialogType.CONTINUE) alertDialog.dismiss()
            else {
                alertDialog.dismiss()
                ViewEffects.navigateActivity(this, MainActivity::class.java)
            }
        }
    }

    /**
     * Makes the hidden solution button visible with a slide animation; a click shows currentQuiz's
     * solution text.
     */
    private fun showSolutionButton(dialogBinding: PremiumSolutionBindingBase) {
        dialogBinding.solutionBtn.visibility = View.VISIBLE
        dialogBinding.solutionBtn.animateTranslationX().start()

        dialogBinding.solutionBtn.setOnClickListener {
            QuizzesQuizFragment.showSolution(
                this,
                currentQuiz!!.solution
            )
        }
    }
}
