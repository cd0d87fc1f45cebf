/*
 * Binds a result dialog to a ResultDialogType. The value decides the message and button texts,
 * which star image is used and whether that image is visible. setResultType only sets bit 0x1 and
 * requests a rebind, invalidateAll sets 0x2, and executeBindings applies everything when either
 * bit is set, since all four view updates depend on this one variable. No observable fields are
 * registered, so onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.ui.onboarding.premium.ResultDialogType;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

public class PremiumSolutionBinding extends PremiumSolutionBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are found by id into slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.linearLayout8, 4);
        sViewsWithIds.put(ViewIds.solutionBtn, 5);
        sViewsWithIds.put(ViewIds.lottieConfettiAnim, 6);
    }
    @NonNull
    private final FrameLayout mRootFrame;

    private long mDirtyFlags = -1L;

    public PremiumSolutionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root frame, 1 to 3 the views with binding expressions, and 4 to 6
        // the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count is 0, so no id can match and every call returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Sets the value of resultType to the binding object.
     */
    @Override
    public void setResultType(@Nullable ResultDialogType resultType) {
        this.resultType = resultType;
        synchronized (this) {
            // update requested bit
            mDirtyFlags |= 0x1L;
        }
        // 5 is the id that setVariable routes to this setter.
        notifyPropertyChanged(5);
        // notify change
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change during the pass sets
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isCorrect = false;
        boolean isContinue = false;
        android.graphics.drawable.Drawable solutionBtnBgValue = null;
        int btnTextValue = 0;
        int msgTextValue = 0;
        ResultDialogType resultTypeValue = resultType;

        // Example: CORRECT gives isCorrect true and the 2-stars drawable. CONTINUE gives
        // isContinue true, so the image is hidden even though the 0-stars drawable is still set.
        // Any other value gets the 0-stars drawable and stays visible. The == comparisons are
        // exact for enum constants, and a null type makes both false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read resultType == ResultDialogType.CORRECT
            isCorrect = resultTypeValue == ResultDialogType.CORRECT;
            // read resultType == ResultDialogType.CONTINUE
            isContinue = resultTypeValue == ResultDialogType.CONTINUE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isCorrect) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isContinue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // The text resource ids come from the enum value itself, so each type carries its own
            // message and button text.
            if (resultTypeValue != null) {
                // read resultType.getButtonTextResId
                btnTextValue = resultTypeValue.getButtonTextResId();
                // read resultType.getTextResId
                msgTextValue = resultTypeValue.getTextResId();
            }


            // read isCorrect ? result_2_stars : result_0_stars
            solutionBtnBgValue = isCorrect ? AppCompatResources.getDrawable(this.resultImage.getContext(), DrawableResources.result_2_stars) : AppCompatResources.getDrawable(this.resultImage.getContext(), DrawableResources.result_0_stars);
        }

        // All four view updates use the same mask, because each depends only on resultType.
        if ((dirtyFlags & 0x3L) != 0) {

            // setText(int) takes a string resource id, not a number to display.
            this.buttonText.setText(btnTextValue);
            ViewBindingAdapter.setBackground(this.resultImage, solutionBtnBgValue);
            // GONE also releases the image's space in the layout, unlike INVISIBLE.
            this.resultImage.setVisibility(isContinue ? android.view.View.GONE : android.view.View.VISIBLE);
            this.messageText.setText(msgTextValue);
        }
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
            // 0x2 passes the 0x3 mask, so a full pass reapplies the current result type to every
            // view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PremiumSolutionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are registered, since resultType is a plain value and not observable.
        super(bindingComponent, root, 0
                           , (android.widget.TextView) bindings[2]
                           , (android.widget.ImageView) bindings[3]
                           , (android.widget.LinearLayout) bindings[4]
                           , (com.airbnb.lottie.LottieAnimationView) bindings[6]
                           , (android.widget.TextView) bindings[5]
                           , (android.widget.TextView) bindings[1]
                );
        // The views bound by expressions had their mapping tags cleared here, which leaves their
        // tags free.
        this.buttonText.setTag(null);
        this.resultImage.setTag(null);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken.
        if (5 == variableId) {
            setResultType((ResultDialogType) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
