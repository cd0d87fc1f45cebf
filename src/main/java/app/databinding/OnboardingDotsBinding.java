/*
 * Holds typed references to the views of an onboarding layout with two alternative sections, an
 * old-style and a new-style ConstraintLayout. It also holds a dots indicator, a run-code image,
 * and next, continue and two skip buttons. There are no layout variables, so callers use the view
 * fields directly once the concrete subclass has mapped them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.ui.onboarding.firstsession.CustomDotsIndicator;

public abstract class OnboardingDotsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView continueButton;
    @NonNull
    public final CustomDotsIndicator dotsIndicator;
    @NonNull
    public final ImageView runCodeImage;
    @NonNull
    public final ConstraintLayout newStyleLayout;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final ConstraintLayout oldStyleLayout;
    @NonNull
    public final TextView legacySkipButton;
    @NonNull
    public final TextView skipButton;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in this
     * constructor's order.
     */
    protected OnboardingDotsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView runCodeImage, ConstraintLayout newStyleLayout, ConstraintLayout oldStyleLayout,
        TextView continueButton, CustomDotsIndicator dotsIndicator, TextView nextButton,
        TextView legacySkipButton, TextView skipButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.runCodeImage = runCodeImage;
        this.newStyleLayout = newStyleLayout;
        this.oldStyleLayout = oldStyleLayout;
        this.continueButton = continueButton;
        this.dotsIndicator = dotsIndicator;
        this.nextButton = nextButton;
        this.legacySkipButton = legacySkipButton;
        this.skipButton = skipButton;
    }

}
