/*
 * Abstract holder for an onboarding option layout: four views passed in by the concrete binding,
 * plus the answer, highlight and prompt variables its setters fill. The getters return the stored
 * answer and prompt, which are null until the setters run; highlighted has no getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingAnswer;

import viewmodel.OnboardingViewModel;

public abstract class OnboardingOptionBindingBase extends ViewDataBinding {

    protected OnboardingAnswer answer;
    public @NonNull final ConstraintLayout rootLayout;
    public @NonNull final ImageView rateImage;
    public @NonNull final ImageView iconImage;
    public @NonNull final TextView answerText;
    /**
     * Null until setHighlighted runs; the concrete binding unboxes null as false.
     */
    protected Boolean highlighted;
    protected OnboardingViewModel prompt;
    /**
     * localFieldCount is the number of observable slots the concrete binding registers;
     * OnboardingOptionBinding passes 0.
     */
    protected OnboardingOptionBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout, ImageView rateImage, ImageView iconImage, TextView answerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rateImage = rateImage;
        this.iconImage = iconImage;
        this.answerText = answerText;
    }
    public abstract void setAnswer(@Nullable OnboardingAnswer answer);
    public abstract void setHighlighted(@Nullable Boolean highlighted);
    public abstract void setPrompt(@Nullable OnboardingViewModel prompt);

    @Nullable
    public OnboardingAnswer getAnswer() {
        return answer;
    }

    @Nullable
    public OnboardingViewModel getPrompt() {
        return prompt;
    }
}
