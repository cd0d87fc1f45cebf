/*
 * Binds the language picker screen to a MainViewModel, so that the selected-language LiveData
 * decides whether the title view looks and acts like an active button. Setting the view model, a
 * change in that LiveData, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads the LiveData
 * again, registers it again as local field 0, and applies the title's background, enabled state
 * and text color. Views without expressions are only located through sViewsWithIds.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import com.fenleno.coding.education.ui.home.language.LanguageOption;
import com.fenleno.coding.education.viewmodels.MainViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class LanguageSelectionBinding extends ContentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the four-entry array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.textView43, 2);
        sViewsWithIds.put(ViewIds.recyclerView, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Dirty bits: 0x1 means the language LiveData changed, 0x2 means a new view model was set, and
     * 0x4 means a full invalidation. Starting at -1 sets every bit, so hasPendingBindings reports
     * true from construction on.
     */
    private long mDirtyFlags = -1L;

    public LanguageSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the root and the mapped views once, then hands the resulting four-slot array to
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

      private LanguageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // Local field count 1 matches the single LiveData that executeBindings registers as id
          // 0.
          super(bindingComponent, root, 1
          , (TextView) bindings[1]
          , (RecyclerView) bindings[3]
          , (TextView) bindings[2]
          );
          // Clears the tag the view carried for mapBindings, so the view's tag is free for other
          // use.
          this.title.setTag(null);
          this.rootLayout = (LinearLayout) bindings[0];
          this.rootLayout.setTag(null);
          this.setRootTag(root);
          // Marks everything dirty, so the first pass applies all values even before any view
          // model is set.
          invalidateAll();
      }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 0x4 alone is enough, because executeBindings tests
            // every branch against the combined mask 0x7.
            mDirtyFlags = 0x4L;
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
            // Local field 0 is the LiveData registered in executeBindings, and the only id this
            // layout uses.
            case 0: 
                return onChangeLanguageLiveData((androidx.lifecycle.MutableLiveData<LanguageOption>
                        ) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeLanguageLiveData(androidx.lifecycle.MutableLiveData<LanguageOption> LanguageLiveData, int fieldId) {
        // Only a value change (fieldId 0) marks the binding dirty. Returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 44 is the id that setVariable maps back to this setter.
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
        MainViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<LanguageOption> languageLiveDataValueViewModelLanguageSelection0 = null;
        boolean languageLiveDataValueIsNull = false;
        int languageLiveDataValueIsNullViewTitleAndroidColorWhiteColorSecondaryColor = 0;
        Drawable languageLiveDataValueIsNullViewTitleAndroidDrawableContinueBtnActiveViewTitleAndroidDrawableContinueBtnPassive = null;
        LanguageOption languageLiveDataValue = null;

        // All three dirty bits lead to the same full recomputation, because the title's look
        // depends only on whether any language is selected.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.languageSelection
                    languageLiveDataValueViewModelLanguageSelection0 = viewModel.getLanguageSelection();
                }
                // Registering on every pass moves the observer to the LiveData of the current view
                // model. A null LiveData drops any earlier observer.
                updateLiveDataRegistration(0, languageLiveDataValueViewModelLanguageSelection0);


                // A missing view model, a missing LiveData and a LiveData with no value yet all
                // leave the value null, and each counts as nothing selected.
                if (languageLiveDataValueViewModelLanguageSelection0 != null) {
                    // read viewModel.languageSelection.getValue()
                    languageLiveDataValue = languageLiveDataValueViewModelLanguageSelection0.getValue();
                }


                // read viewModel.languageSelection.getValue() == null
                languageLiveDataValueIsNull = (languageLiveDataValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(languageLiveDataValueIsNull) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.languageSelection.getValue() == null ? @color/secondary_color : @color/white
                languageLiveDataValueIsNullViewTitleAndroidColorWhiteColorSecondaryColor = ((languageLiveDataValueIsNull) ? (ViewDataBinding.getColorFromResource(title, ColorResources.secondary_color)) : (ViewDataBinding.getColorFromResource(title, ColorResources.white)));
                // Example: with no selection the title gets continue_btn_passive and the secondary
                // color. Once any LanguageOption is set, it gets continue_btn_active and white.
                languageLiveDataValueIsNullViewTitleAndroidDrawableContinueBtnActiveViewTitleAndroidDrawableContinueBtnPassive = ((languageLiveDataValueIsNull) ? (AppCompatResources.getDrawable(title.getContext(), DrawableResources.continue_btn_passive)) : (AppCompatResources.getDrawable(title.getContext(), DrawableResources.continue_btn_active)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.title, languageLiveDataValueIsNullViewTitleAndroidDrawableContinueBtnActiveViewTitleAndroidDrawableContinueBtnPassive);
            // The title is disabled exactly while nothing is selected, matching the passive look
            // applied just above.
            this.title.setEnabled(!languageLiveDataValueIsNull);
            this.title.setTextColor(languageLiveDataValueIsNullViewTitleAndroidColorWhiteColorSecondaryColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell the variable does not belong to this
        // layout.
        if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
