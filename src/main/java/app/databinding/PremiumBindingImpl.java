/*
 * Concrete binding for the premium page that dims the action button until the view model's
 * selected-option LiveData holds a value. setPremiumViewModel and changes from the observed
 * LiveData each set a bit in dirtyFlags and request a rebind. executeBindings then reads the
 * current value and sets the button's alpha. Bit 0b1 marks the LiveData, 0b10 the view model and
 * 0b100 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.fenleno.coding.education.ui.onboarding.premium.OnboardingViewModel;

import app.resources.ViewIds;

@SuppressWarnings("unchecked")
public class PremiumBindingImpl extends PremiumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; slot 1, the action button, is found through its binding
        // tag, and slot 0 is the root.
        sViewsWithIds.put(ViewIds.lottieAnim, 2);
        sViewsWithIds.put(ViewIds.skipBtn, 3);
        sViewsWithIds.put(ViewIds.questionTextView, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
        sViewsWithIds.put(ViewIds.linearLayout6, 6);
    }
    // pending rebind flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the action button and the five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the selected-option LiveData.
        super(bindingComponent, root, 1
                // views
                , (MaterialButton) bindings[1], (LinearLayout) bindings[6], (LottieAnimationView) bindings[2],
                (TextView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[3]);
        // views

        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding, which also sets up the LiveData observation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0b100L;
        }

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        switch (fieldId) {
            case 0 :
                // Field 0 is the LiveData registered in executeBindings; any other id is ignored.
                return onCurrentPageChanged((MutableLiveData<Integer>) object, index);
        }
        return false;
    }
        private boolean onCurrentPageChanged(MutableLiveData<Integer> object, int fieldId)
    {
        // Only change id 0 sets the LiveData bit and returns true, which tells the library to
        // rebind.
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 0b1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPremiumViewModel(@Nullable OnboardingViewModel _premiumViewModel) {
        this.mPremiumViewModel = _premiumViewModel;
        synchronized(this) {
            // The bit is set under the lock to pair with the snapshot-and-clear in
            // executeBindings.
            dirtyFlags |= 0b10L;
        }
        // Id 44 is the same id that setVariable maps back to setPremiumViewModel.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The field is cleared together with the snapshot, so a change during this pass
            // schedules another pass.
            this.dirtyFlags = 0;
        }
        OnboardingViewModel premiumViewModel = this.mPremiumViewModel;
        boolean premiumViewModelCurrentPageLiveDataValueInt0Int1Boolean = false;
        float actionButtonIoAndroidxDatabindingCompatInverseBindingAdaptersGetAlphaActionButtonAndroidAttrAlphaFloat = 0f;
        Integer premiumViewModelCurrentPageLiveDataValue = null;
        LiveData premiumViewModelCurrentPageLiveData = null;

        // Any of the three bits recomputes the alpha.
        if ((dirtyFlags & 0b111L) != 0) {


                if (premiumViewModel != null) {
                    premiumViewModelCurrentPageLiveData = premiumViewModel.getSelectedOptionLiveData();
                }
                // Registering on every pass moves the observer to whatever LiveData the current
                // model returns, or drops it when the model is null.
                updateLiveDataRegistration(0, premiumViewModelCurrentPageLiveData);


                if (premiumViewModelCurrentPageLiveData != null) {
                    premiumViewModelCurrentPageLiveDataValue = (Integer) premiumViewModelCurrentPageLiveData.getValue();
                }


                // This is true only when there is no value: a null model, a null LiveData, or a
                // LiveData holding null.
                premiumViewModelCurrentPageLiveDataValueInt0Int1Boolean = (premiumViewModelCurrentPageLiveDataValue) == (null);
            if((dirtyFlags & 0b111L) != 0) {
                if(premiumViewModelCurrentPageLiveDataValueInt0Int1Boolean) {
                        dirtyFlags |= 0b10000L;
                }
                else {
                        dirtyFlags |= 0b1000L;
                }
            }
                // the action button is dimmed while the value is null
                actionButtonIoAndroidxDatabindingCompatInverseBindingAdaptersGetAlphaActionButtonAndroidAttrAlphaFloat = ((premiumViewModelCurrentPageLiveDataValueInt0Int1Boolean) ? (0.3f) : (1f));
        }
        // For example, a null value gives alpha 0.3, and any Integer, including 0, gives alpha 1.
        if ((dirtyFlags & 0b111L) != 0) {
        // setAlpha needs API level 11, so older devices keep the default alpha.
        if(getBuildSdkInt() >= 11) {

            this.actionButton.setAlpha(actionButtonIoAndroidxDatabindingCompatInverseBindingAdaptersGetAlphaActionButtonAndroidAttrAlphaFloat);
        }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Only id 44 is accepted; any other id returns false, and a value of the wrong type makes
        // the cast throw.
        if (44 == variableId) {
            setPremiumViewModel((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
