/*
 * Holds typed references to the premium onboarding page's views: an action button, a content
 * layout, a Lottie animation, a question text, a RecyclerView and a skip button. It also keeps the
 * OnboardingViewModel variable, whose setter a subclass implements to drive the action button.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.fenleno.coding.education.ui.onboarding.premium.OnboardingViewModel;

public abstract class PremiumBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LottieAnimationView lottieAnim;
    @NonNull
    public final TextView questionTextView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView skipBtn;
    // variables
    protected OnboardingViewModel mPremiumViewModel;

    /**
     * Views arrive in the same order as the fields are declared.
     */
    protected PremiumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton, LinearLayout contentLayout, LottieAnimationView lottieAnim,
        TextView questionTextView, RecyclerView recyclerView, TextView skipBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.lottieAnim = lottieAnim;
        this.questionTextView = questionTextView;
        this.recyclerView = recyclerView;
        this.skipBtn = skipBtn;
    }

    /**
     * The concrete binding stores the model, marks it dirty and schedules a rebind.
     */
    public abstract void setPremiumViewModel(@Nullable OnboardingViewModel premiumViewModel);

}
