/*
 * Binds one LanguageOption row and highlights it when it is the option held in the MainViewModel's
 * language-selection LiveData. The setters store a variable, set a dirty bit and request a rebind.
 * The LiveData is observed through local field 0, so a change to its value reaches onFieldChange
 * and sets another bit. executeBindings reads and clears the bits, then splits the work: text,
 * icon and visibilities depend only on the option, while the background and radio drawables also
 * depend on the view model and the LiveData value. The bits are 0x1 for the LiveData value, 0x2
 * for language, 0x4 for viewModel and 0x8 for invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.ui.home.language.LanguageOption;
import com.fenleno.coding.education.viewmodels.MainViewModel;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

public class LanguageItemBindingImpl extends LanguageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two views are found by id, at slots 6 and 7 of the eight-slot array; slot 6 becomes
        // subtitleText and slot 7 becomes iconImage.
        sViewsWithIds.put(ViewIds.textView44, 6);
        sViewsWithIds.put(ViewIds.imageView41, 7);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    public LanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which executeBindings fills with the
        // language-selection LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.backgroundImage.setTag(null);
        this.checkImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.radioImage.setTag(null);
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate bit is needed, because every mask in executeBindings includes
            // 0x8, so all values are recomputed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableVersion) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 holds the LiveData registered in executeBindings, and this cast relies on
                // that registration.
                return onChangeLanguage((androidx.lifecycle.MutableLiveData<LanguageOption>) variable, variableVersion);
            }
        }
        return false;
    }
    /**
     * Returns true, which tells the library a rebind is needed, only when the passed id is 0. It
     * then marks 0x1, so the next pass recomputes just the highlight drawables.
     */
    private boolean onChangeLanguage(androidx.lifecycle.MutableLiveData<LanguageOption> languageSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLanguage(@Nullable LanguageOption language) {
        this.language = language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers registered on this binding hear of the new option under id 15.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so a single pass works from one consistent option
        // and view model even if a setter runs meanwhile.
        LanguageOption language = this.language;
        MainViewModel viewModel = this.viewModel;
        int languageNameResource = 0;
        int languageIconResId = 0;
        int radioImageVisibility = 0;
        int containerLayoutVisibility = 0;
        Drawable backgroundImageDrawable = null;
        Drawable radioImageDrawable = null;
        if ((dirtyFlags & 0xfL) != 0) {

            // Text, icon and visibilities depend only on the option, so they are recomputed only
            // when the option or everything is dirty. A bare LiveData or view-model change skips
            // this block.
            if ((dirtyFlags & 0xaL) != 0) {
                    boolean languageIsSelected = false;

                    // A null option leaves the resource ids at 0 and soon false, which gives a
                    // hidden container and a visible radio.
                    if (language != null) {
                        languageNameResource = language.getNameResId();
                        languageIsSelected = language.getSoon();
                        languageIconResId = language.getFlagResId();
                    }

                    if((dirtyFlags & 0xaL) != 0) {
                        if(languageIsSelected) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // An option marked soon shows the container and hides the radio; any other one
                    // does the reverse.
                    containerLayoutVisibility = languageIsSelected ? View.VISIBLE : View.GONE;
                    if((dirtyFlags & 0xaL) != 0) {
                        if(!languageIsSelected) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    radioImageVisibility = languageIsSelected ? View.GONE : View.VISIBLE;
            }

            // A null view model leaves the LiveData null. Registering null in slot 0 drops any
            // earlier observation, so a replaced view model's selection stops driving this row.
            androidx.lifecycle.LiveData<LanguageOption> viewModelGetLanguageSelection = null;
                if (viewModel != null) {
                    viewModelGetLanguageSelection = viewModel.getLanguageSelection();
                }

            updateLiveDataRegistration(0, viewModelGetLanguageSelection);

            // The LiveData value is compared with the row's option by reference, so only the same
            // instance counts as chosen. When both are null, as with no view model and no option,
            // the row shows as chosen.
            LanguageOption viewModelGetLanguageSelectionLanguage = null;
                if (viewModelGetLanguageSelection != null) {
                    viewModelGetLanguageSelectionLanguage = viewModelGetLanguageSelection.getValue();
                }

                    // the option currently chosen in the view model is highlighted
                    boolean languageIsChosen = (viewModelGetLanguageSelectionLanguage == language);
            if((dirtyFlags & 0xfL) != 0) {
                if(languageIsChosen) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }
                    backgroundImageDrawable = AppCompatResources.getDrawable(backgroundImage.getContext(), languageIsChosen ? DrawableResources.select_lang_bg_green : DrawableResources.select_lang_bg);
                    radioImageDrawable = AppCompatResources.getDrawable(radioImage.getContext(), languageIsChosen ? DrawableResources.radio_on : DrawableResources.radio_off);
        }

        // Applied on any dirty bit, since the highlight can change with the option, the view model
        // or the LiveData value.
        if ((dirtyFlags & 0xfL) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundImage, backgroundImageDrawable);
            ViewBindingAdapter.setBackground(this.radioImage, radioImageDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // checkImage shows the option's flag resource and titleText its name resource, both
            // read in the 0xa block above.
            this.checkImage.setImageResource(languageIconResId);
            this.radioImage.setVisibility(radioImageVisibility);
            this.containerLayout.setVisibility(containerLayoutVisibility);
            this.titleText.setText(languageNameResource);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (15 == variableId) {
            setLanguage((LanguageOption) variable);
        } else if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
