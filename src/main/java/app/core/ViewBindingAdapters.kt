/*
 * Data binding adapters that turn lesson model values into view state: level progress bars and
 * percentages, lesson box backgrounds chosen by remote config flags and subscription, option
 * backgrounds and text colours for answered questions, and rate images for sections. The answer
 * feedback adapters share one rule set. optionState picks quiz or question data from
 * MainViewModel, and both the background and text colour adapters read that same OptionState, so
 * they agree. The onboarding adapter applies the same rules to OnboardingViewModel. Most adapters
 * return early on a null model value and leave the view as it was.
 */
package app.core

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.resources.ColorResources
import app.resources.DrawableResources
import com.fenleno.coding.education.model.Grade
import com.fenleno.coding.education.model.LessonType
import com.fenleno.coding.education.model.Level
import com.fenleno.coding.education.model.OptionState
import com.fenleno.coding.education.model.Section
import com.fenleno.coding.education.ui.onboarding.premium.OnboardingViewModel
import com.fenleno.coding.education.viewmodels.MainViewModel

object ViewBindingAdapters {
    @BindingAdapter("setImageUrl")
    @JvmStatic
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        // A null URL leaves the current image, and a failed load shows the error placeholder.
        imageUrl?.let {
            Glide.with(imageView.context)
                .load(it)
                .error(DrawableResources.img_error_placeholder)
                .into(imageView)
        }
    }

    @BindingAdapter(
        value = ["setProgressValue", "selectedLevel", "otherLevel", "selectLessonType"],
        requireAll = true
    )
    @JvmStatic
    fun setLevelProgress(
        linearProgressIndicator: LinearProgressIndicator,
        level: Level?,
        currentLevel: Level?,
        lessonType: LessonType?,
    ) {
        // requireAll means all four attributes must be bound, but any of them may still be null;
        // the bar then keeps its previous value.
        if (level == null || currentLevel == null || lessonType == null) return

        // Only TEXT and VIDEO lessons are scaled from the current level's progress; other lesson
        // types count as 0.
        val calculatedProgress = if (lessonType == LessonType.TEXT) {
            level.textScalePercentage(currentLevel.progress)
        } else if (lessonType == LessonType.VIDEO) {
            level.videoScalePercentage(currentLevel.progress)
        } else 0

        // Levels compare by ordinal. The current level shows its scaled progress, capped at 100,
        // in gold; earlier levels show 100 and later ones 0, both in green. Example: current level
        // at ordinal 2 scaled to 130 gives ordinal 2 100 gold, ordinal 1 100 green, ordinal 3 0.
        val (progressValue, progressColorRes) = when {
            level.ordinal == currentLevel.ordinal -> {
                val adjustedProgress = calculatedProgress.coerceAtMost(100)
                adjustedProgress to ColorResources.color_gold2
            }

            level.ordinal < currentLevel.ordinal -> 100 to ColorResources.bright_green
            else -> 0 to ColorResources.bright_green
        }

        linearProgressIndicator.progress = progressValue
        linearProgressIndicator.setIndicatorColor(
            ContextCompat.getColor(linearProgressIndicator.context, progressColorRes)
        )
    }

    @BindingAdapter(
        value = ["setProgressText", "selectedLevel", "otherLevel", "selectLessonType",
            "viewModel"],
        requireAll = true
    )
    @JvmStatic
    fun setLevelProgressText(
        textView: TextView,
        level: Level?,
        currentLevel: Level?,
        lessonType: LessonType?,
        viewModel: MainViewModel,
    ) {
        if (level == null || currentLevel == null || lessonType == null) return

        val calculatedProgress = if (lessonType == LessonType.TEXT) {
            level.textScalePercentage(currentLevel.progress)
        } else if (lessonType == LessonType.VIDEO) {
            level.videoScalePercentage(currentLevel.progress)
        } else 0
        // Follows the same rules as setLevelProgress but writes text with the percent sign in
        // front, such as "%45" for the current level.
        val (progressText, progressColorRes) = when {
            level.ordinal == currentLevel.ordinal -> "%${calculatedProgress.coerceAtMost(100)}" to ColorResources.color_gold2
            level.ordinal < currentLevel.ordinal -> "%100" to ColorResources.bright_green
            else -> "%0" to ColorResources.bright_green
        }

        textView.text = progressText
        textView.setTextColor(ContextCompat.getColor(textView.context, progressColorRes))
    }

    @BindingAdapter("setTextColor", "selectedLevel")
    @JvmStatic
    fun setLevelTextColor(textView: TextView, level: Level?, currentLevel: Level?) {
        // Compares by equality, not ordinal. The shader is cleared so that a gradient applied
        // while this view showed the selected level does not hide the plain colour.
        if (level != currentLevel) {
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorResources.bright_green))
            textView.paint.shader = null
        } else
            with(ViewEffects) { textView.applyWarmGradient() }
    }

    @BindingAdapter(
        value = ["setBackground", "selectedLessonType", "isPremiumUnlocked"],
        requireAll = true
    )
    @JvmStatic
    fun setLessonBoxBackground(
        constraintLayout: ConstraintLayout,
        lessonType: LessonType,
        selectedLessonType: LessonType?,
        isSubscribed: Boolean
    ) {
        constraintLayout.setBackgroundResource(
            if (selectedLessonType == lessonType) {
                // Plain boxes are used only when the remote feature flag is off and the user is
                // either not subscribed or sees the paywall flag off; otherwise the premium
                // variants are used. Example: feature off, subscribed, paywall on gives the
                // premium box.
                if (!RemoteConfig.isFeatureEnabled() && (!isSubscribed || !RemoteConfig.isPaywallEnabled()))
                    lessonType.selectedBoxResId
                 else lessonType.selectedPremiumBoxResId
            } else {
                if (!RemoteConfig.isFeatureEnabled() && (!isSubscribed || !RemoteConfig.isPaywallEnabled()))
                    lessonType.boxResId
                 else lessonType.premiumBoxResId
            }
        )
    }

    @BindingAdapter("setOptionBackground", "selectedIndex", requireAll = true)
    @JvmStatic
    fun setOptionBackground(view: View, position: Int, viewModel: MainViewModel) {
        val state = optionState(viewModel, position)

        // DEFAULT and NOT_SELECTED both get the plain option background.
        val drawableRes = when (state) {
            OptionState.TRUE -> DrawableResources.bg_option_true
            OptionState.FALSE -> DrawableResources.bg_option_false
            else -> DrawableResources.bg_option
        }

        view.setBackgroundResource(drawableRes)
    }

    /**
     * Quiz lessons read currentQuiz and every other lesson type reads selectedQuestion; both
     * follow the same rules.
     */
    private fun optionState(viewModel: MainViewModel, position: Int): OptionState =
        if (viewModel.lessonType.value == LessonType.QUIZZES)
            optionStateForQuiz(viewModel, position)
        else
            optionStateForQuestion(viewModel, position)

    /**
     * Until the answered flag is true, every option is DEFAULT. After that, a correct pick marks
     * only that option TRUE and leaves the others DEFAULT. A wrong pick marks it FALSE, the
     * correct one TRUE and the rest NOT_SELECTED. Example: correct 2, picked 1 gives 1 FALSE, 2
     * TRUE, 0 NOT_SELECTED.
     */
    private fun optionStateForQuestion(viewModel: MainViewModel, position: Int): OptionState {
        val showResult = viewModel.questionAnsweredFlag.value == true
        if (!showResult) return OptionState.DEFAULT

        val question = viewModel.selectedQuestion.value
        return when {
            // With no question loaded and no answer picked, null equals null, so all options stay
            // DEFAULT.
            question?.correctPosition == viewModel.selectedAnswer.value -> {
                if (position == viewModel.selectedAnswer.value) OptionState.TRUE else OptionState.DEFAULT
            }

            else -> when (position) {
                viewModel.selectedAnswer.value -> OptionState.FALSE
                question?.correctPosition -> OptionState.TRUE
                else -> OptionState.NOT_SELECTED
            }
        }
    }

    /**
     * Same rules as optionStateForQuestion, applied to the current quiz's correctPosition.
     */
    private fun optionStateForQuiz(viewModel: MainViewModel, position: Int): OptionState {
        val showResult = viewModel.questionAnsweredFlag.value == true
        if (!showResult) return OptionState.DEFAULT

        val quiz = viewModel.currentQuiz.value
        return when {
            quiz?.correctPosition == viewModel.selectedAnswer.value -> {
                if (position == viewModel.selectedAnswer.value) OptionState.TRUE else OptionState.DEFAULT
            }

            else -> when (position) {
                viewModel.selectedAnswer.value -> OptionState.FALSE
                quiz?.correctPosition -> OptionState.TRUE
                else -> OptionState.NOT_SELECTED
            }
        }
    }

    @BindingAdapter(value = ["setOptionTextColor", "selectedIndex"], requireAll = true)
    @JvmStatic
    fun setOptionTextColor(textView: TextView, position: Int, viewModel: MainViewModel) {
        val state = optionState(viewModel, position)
        // TRUE and FALSE both get white text, while NOT_SELECTED uses the inactive colour.
        val textColorRes = when (state) {
            OptionState.DEFAULT -> ColorResources.color_option_text
            OptionState.NOT_SELECTED -> ColorResources.color_inactive
            else -> ColorResources.white
        }

        textView.setTextColor(
            ContextCompat.getColor(textView.context, textColorRes)
        )
    }

    @BindingAdapter(value = ["setOnboardingOptionTextColor", "selectedIndex"], requireAll = true)
    @JvmStatic
    fun setOnboardingOptionTextColor(textView: TextView, position: Int, viewModel: OnboardingViewModel) {
        val state = onboardingOptionState(viewModel, position)
        // All three states map to the same colour resource here.
        val textColorRes = when (state) {
            OptionState.DEFAULT -> ColorResources.onboarding_premium_option_text
            OptionState.NOT_SELECTED -> ColorResources.onboarding_premium_option_text
            else -> ColorResources.onboarding_premium_option_text
        }

        textView.setTextColor(
            ContextCompat.getColor(textView.context, textColorRes)
        )
    }

    /**
     * Public form of the option rules for onboarding, driven by the view model's flag, quiz and
     * selected option LiveData.
     */
    fun onboardingOptionState(viewModel: OnboardingViewModel, position: Int): OptionState {
        val showResult = viewModel.flagLiveData.value == true
        if (!showResult) return OptionState.DEFAULT

        val quiz = viewModel.quizLiveData.value
        return when {
            quiz?.correctOptionPosition == viewModel.selectedOptionLiveData.value -> {
                if (position == viewModel.selectedOptionLiveData.value) OptionState.TRUE else OptionState.DEFAULT
            }

            else -> when (position) {
                viewModel.selectedOptionLiveData.value -> OptionState.FALSE
                quiz?.correctOptionPosition -> OptionState.TRUE
                else -> OptionState.NOT_SELECTED
            }
        }
    }

    @BindingAdapter("setRate")
    @JvmStatic
    fun setGradeStars(imageView: ImageView, grade: Grade?) {
        if (grade == null) return
        // Only MEDIUM, GOOD and PERFECT have star images. Any other grade returns early and keeps
        // the current image.
        val rate = when (grade) {
            Grade.MEDIUM -> DrawableResources.result_1_stars
            Grade.GOOD -> DrawableResources.result_2_stars_1
            Grade.PERFECT -> DrawableResources.result_2_stars
            else -> null
        } ?: return
        imageView.setImageResource(rate)
    }


    @BindingAdapter("setSectionBox")
    @JvmStatic
    fun setSectionBox(imageView: ImageView, section: Section?) {
        if (section == null) return
        // Zero progress shows the unselected box, and any other value shows the selected one.
        val boxResId =
            if (section.sectionProgress == 0) DrawableResources.btn_box_unselected else DrawableResources.btn_box_selected
        imageView.setImageResource(boxResId)
    }


    @BindingAdapter("setSectionRate")
    @JvmStatic
    fun setSectionRate(imageView: ImageView, section: Section?) {
        if (section == null) return
        // Zero progress is inactive. Otherwise every grade except BAD, null included, is full, and
        // BAD is empty.
        val boxResId = if (section.sectionProgress == 0) DrawableResources.ic_level_rate_inactive
        else if (section.grade != Grade.BAD) DrawableResources.ic_level_rate_full
        else DrawableResources.ic_level_rate_empty
        imageView.setImageResource(boxResId)
    }

    @BindingAdapter("setSectionRateByGrade")
    @JvmStatic
    fun setSectionRateByGrade(imageView: ImageView, section: Section?) {
        if (section == null) return
        // A null grade returns before progress is checked, unlike setSectionRate. Otherwise GOOD
        // and PERFECT are full and any other grade is empty.
        val grade = section.grade ?: return
        val boxResId = if (section.sectionProgress == 0) DrawableResources.ic_level_rate_inactive
        else when (grade) {
            Grade.GOOD, Grade.PERFECT -> DrawableResources.ic_level_rate_full
            else -> DrawableResources.ic_level_rate_empty
        }
        imageView.setImageResource(boxResId)
    }

    @BindingAdapter("setSectionRatePerfect")
    @JvmStatic
    fun setSectionRatePerfect(imageView: ImageView, section: Section?) {
        // Only PERFECT fills the rate, and zero progress still takes precedence and shows
        // inactive.
        if (section == null || section.grade == null) return
        val boxResId = if (section.sectionProgress == 0) DrawableResources.ic_level_rate_inactive
        else when (section.grade) {
            Grade.PERFECT -> DrawableResources.ic_level_rate_full
            else -> DrawableResources.ic_level_rate_empty
        }
        imageView.setImageResource(boxResId)
    }

    @BindingAdapter("setLevelText")
    @JvmStatic
    fun setLevelText(textView: TextView, level: Level?) {
        // A null level leaves the current text.
        level?.let {
            textView.setText(it.textResId)

        }
    }
}
