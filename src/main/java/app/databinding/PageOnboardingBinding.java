/*
 * Declares the views and the two variables of one onboarding page. A step index drives three
 * step-line images, and an OnboardingPageNext supplies the page's images and texts. The static
 * inflate methods create the page layout under an optional parent, with the shorter one passing
 * the default binding component to the longer. Subclasses implement the setters to record the
 * values and schedule a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.fenleno.coding.education.ui.onboarding.othersessions.OnboardingPageNext;

public abstract class PageOnboardingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final ImageView secondaryImage;

    @NonNull
    public final ImageView stepLineOne;

    @NonNull
    public final ImageView stepLineTwo;

    @NonNull
    public final ImageView stepLineThree;

    /**
     * Boxed step index that may be null; the implementation unboxes it with a default of 0 when it
     * picks the step-line drawables.
     */
    protected Integer stepIndex;

    protected OnboardingPageNext pageNext;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in exactly
     * this sequence. Each view is assigned to the field with its own name.
     */
    protected PageOnboardingBinding(Object bindingComponent, View root, int localFieldCount, ImageView secondaryImage,
            ConstraintLayout imageLayout, ImageView stepLineOne, ImageView stepLineTwo,
            ImageView stepLineThree, LinearLayout linearLayout, ImageView primaryImage, TextView titleText,
            TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryImage = secondaryImage;
        this.imageLayout = imageLayout;
        this.stepLineOne = stepLineOne;
        this.stepLineTwo = stepLineTwo;
        this.stepLineThree = stepLineThree;
        this.linearLayout = linearLayout;
        this.primaryImage = primaryImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setStepIndex(@Nullable Integer stepIndex);

    public abstract void setPageNext(@Nullable OnboardingPageNext pageNext);

    /**
     * attachToRoot decides whether the inflated root is added to root; a null root means the view
     * is only inflated.
     */
    @NonNull
    public static PageOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PageOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.page_onboarding, root, attachToRoot, bindingComponent);
    }
}
