/*
 * Base of the generated binding for dialog_onboarding_premium. It holds six views set once by the
 * subclass constructor, and a ResultDialogType variable that the subclass stores through
 * setResultType. inflate builds the layout with no parent and the default component. It returns
 * the subclass instance that the data binding mapper creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenleno.coding.education.ui.onboarding.premium.ResultDialogType;

import app.resources.LayoutIds;

/**
 * Views of dialog_onboarding_premium, plus the ResultDialogType variable it shows.
 */
public abstract class PremiumSolutionBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView buttonText;
    @NonNull
    public final ImageView resultImage;
    @NonNull
    public final LinearLayout linearLayout8;
    @NonNull
    public final LottieAnimationView lottieConfettiAnim;
    @NonNull
    public final TextView solutionBtn;
    @NonNull
    public final TextView messageText;

    /**
     * Null until setResultType is called; protected so the subclass can store and read it.
     */
    protected ResultDialogType resultType;

    protected PremiumSolutionBindingBase(Object bindingComponent, View root, int localFieldCount,
                                         TextView buttonText, ImageView resultImage, LinearLayout linearLayout8,
                                         LottieAnimationView lottieConfettiAnim, TextView solutionBtn, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonText = buttonText;
        this.resultImage = resultImage;
        this.linearLayout8 = linearLayout8;
        this.lottieConfettiAnim = lottieConfettiAnim;
        this.solutionBtn = solutionBtn;
        this.messageText = messageText;
    }

    public abstract void setResultType(@Nullable ResultDialogType resultType);

    @NonNull
    public static PremiumSolutionBindingBase inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false for attach leave it to the caller to add the root view.
        return ViewDataBinding.<PremiumSolutionBindingBase>inflateInternal(inflater, LayoutIds.dialog_onboarding_premium,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}
