/*
 * Abstract holder for the premium onboarding option layout: two text views and an option layout
 * passed in by a subclass, plus count, option and text variables set through abstract setters. It
 * declares no getters, so the stored values are reachable only from subclasses.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.fenleno.coding.education.ui.onboarding.premium.OnboardingViewModel;

public abstract class PremiumOptionBindingBase extends ViewDataBinding {

    public @NonNull final TextView primaryText;
    public @NonNull final TextView secondaryText;
    protected Integer count;
    protected OnboardingViewModel option;
    @NonNull
    public final LinearLayout optionLayout;
    protected String text;
    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable slots.
     */
    protected PremiumOptionBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView primaryText, TextView secondaryText, LinearLayout optionLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.optionLayout = optionLayout;
    }
    public abstract void setCount(@Nullable Integer count);
    public abstract void setText(@Nullable String text);
    public abstract void setOption(@Nullable OnboardingViewModel option);
    @NonNull
    public static PremiumOptionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then inflates item_option_onboarding_premium
        // through the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PremiumOptionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only when the binding created for that layout extends this class.
        return (PremiumOptionBindingBase)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_option_onboarding_premium, root, attachToRoot, bindingComponent);
    }

}
