/*
 * Abstract holder for the option-row layout: it keeps the three views and the count, enabled, text
 * and view-model variables that the concrete binding's setters fill, and its getters return them
 * as stored. The static inflate methods create the binding from the item_option layout; the
 * three-argument form uses the default binding component.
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

import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class OptionItemBindingBase extends ViewDataBinding {

    public @NonNull final TextView capitalText;
    public @NonNull final TextView optionText;
    /**
     * Null until setCount runs; the concrete binding unboxes null as 0.
     */
    protected Integer count;
    /**
     * Stored by setEnabled without triggering a rebind in the concrete binding.
     */
    protected Boolean enabled;
    @NonNull
    public final LinearLayout optionLayout;
    protected String text;
    protected MainViewModel viewModel;
    protected OptionItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView capitalText, TextView optionText, LinearLayout optionLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.capitalText = capitalText;
        this.optionText = optionText;
        this.optionLayout = optionLayout;
    }
    public abstract void setCount(@Nullable Integer count);
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setText(@Nullable String text);
    public abstract void setViewModel(@Nullable MainViewModel viewModel);
    @NonNull
    public static OptionItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, so callers without a custom
        // component can use this form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OptionItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; the cast holds only if that
        // layout's binding extends this class.
        return (OptionItemBindingBase)ViewDataBinding.inflateInternal(inflater, LayoutIds.item_option, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public String getText() {
        return text;
    }

    @Nullable
    public Integer getCount() {
        return count;
    }
}
