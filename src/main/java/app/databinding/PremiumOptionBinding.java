/*
 * Binds one selectable option row. Its background shows whether the row's count matches the
 * selected value held by an OnboardingViewModel, and its secondary text shows a given string whose
 * color is set by an adapter. The count, text and option setters and the selected-value LiveData
 * each set a dirty bit and request a rebind. executeBindings then recomputes only the parts whose
 * inputs changed, and registers the option's LiveData again as local field 0 whenever the option,
 * count or selection changes.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.core.ViewBindingAdapters;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import com.fenleno.coding.education.ui.onboarding.premium.OnboardingViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class PremiumOptionBinding extends PremiumOptionBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only capitalText is located by id. The root option layout sits at slot 0 and a bound
        // view at slot 1.
        sViewsWithIds.put(ViewIds.capitalText, 2);
    }

    /**
     * Dirty bits: 0x1 means the selected value changed, 0x2 the count was set, 0x4 the option was
     * set, 0x8 the text was set, and 0x10 a full invalidation. The value -1 marks everything dirty
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public PremiumOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

      private PremiumOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          super(bindingComponent, root, 1
          , (TextView) bindings[2]
          , (TextView) bindings[1]
          , (LinearLayout) bindings[0]
          );
          // The root view is the option layout itself, so its tag is cleared here and there is no
          // separate root field.
          this.secondaryText.setTag(null);
          this.optionLayout.setTag(null);
          this.setRootTag(root);
          invalidateAll();
      }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x17, 0x16 and 0x18), so a
            // full invalidation applies the text, color and background again.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0: 
                return onChangeSelectedLiveData((androidx.lifecycle.MutableLiveData<Integer>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedLiveData(androidx.lifecycle.MutableLiveData<Integer> SelectedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        // The count is compared with the selected value to choose the background, and is also
        // passed to the color adapter.
        this.count = Count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setOption(@Nullable OnboardingViewModel Option) {
        // A new option changes which LiveData is observed; the next pass registers the new one
        // under local field 0.
        this.option = Option;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass uses one consistent set of
        // values.
        Integer count = this.count;
        int countBoxedInt = 0;
        androidx.lifecycle.LiveData<Integer> selectedLiveData = null;
        OnboardingViewModel option = this.option;
        Integer selectedLiveDataValue = null;
        boolean selectedLiveDataValueIsSelected = false;
        String text = this.text;
        Drawable selectedLiveDataValueIsSelectedOptionLayoutAndroidDrawableBgOptionGradientOptionLayoutAndroidDrawableBgOptionPremiumSelected = null;

        if ((dirtyFlags & 0x17L) != 0) {



            // safeUnbox gives 0 for a null count, so the color adapter sees 0 when no count was
            // set.
            if ((dirtyFlags & 0x16L) != 0) {
                    // read count.value
                    countBoxedInt = ViewDataBinding.safeUnbox(count);
            }


            if (option != null) {
                    // read option.selected
                    selectedLiveData = option.getSelectedOptionLiveData();
            }
            // Registering even when the option is null drops any observer left on a previous
            // option's LiveData.
            updateLiveDataRegistration(0, selectedLiveData);


            if (selectedLiveData != null) {
                    // read option.selected.getValue()
                    selectedLiveDataValue = selectedLiveData.getValue();
            }
                    // read option.selected.getValue()==count, compared as references
                    selectedLiveDataValueIsSelected = (selectedLiveDataValue) == (count);
                if((dirtyFlags & 0x17L) != 0) {
                    if(selectedLiveDataValueIsSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read option.selected.getValue()==count ? @drawable/bg_option_premium_selected : @drawable/bg_option_gradient
                    selectedLiveDataValueIsSelectedOptionLayoutAndroidDrawableBgOptionGradientOptionLayoutAndroidDrawableBgOptionPremiumSelected = ((selectedLiveDataValueIsSelected) ? (AppCompatResources.getDrawable(optionLayout.getContext(), DrawableResources.bg_option_premium_selected)) : (AppCompatResources.getDrawable(optionLayout.getContext(), DrawableResources.bg_option_gradient)));
        }
        // The text is applied only when it was set or on a full invalidation. A selection change
        // (0x1) leaves it alone.
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.secondaryText, text);
        }
        // The color adapter gets the unboxed count and the option itself. It runs again only when
        // one of them changes or on a full invalidation, not on a selection change.
        if ((dirtyFlags & 0x16L) != 0) {

            ViewBindingAdapters.setOnboardingOptionTextColor(this.secondaryText, countBoxedInt, option);
        }
        // A match gives bg_option_premium_selected, anything else gives bg_option_gradient. With
        // no option set the selected value is null, so a row whose count is also null matches and
        // is drawn as selected.
        if ((dirtyFlags & 0x17L) != 0) {

            ViewBindingAdapter.setBackground(this.optionLayout, selectedLiveDataValueIsSelectedOptionLayoutAndroidDrawableBgOptionGradientOptionLayoutAndroidDrawableBgOptionPremiumSelected);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Ids 19, 24 and 44 match the notifyPropertyChanged calls in the three setters, and any
        // other id returns false.
        if (19 == variableId) {
            setCount((Integer) variable);
        } else if (24 == variableId) {
            setText((String) variable);
        } else if (44 == variableId) {
            setOption((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
