/*
 * Binds one onboarding answer row: the answer supplies the rate image, icon and text resources,
 * and the highlighted flag chooses a dark or light ripple background for the inner layout. The
 * answer and highlight setters store the value, set a dirty bit and request a rebind, while
 * setPrompt only stores its value. executeBindings takes and clears the bits and updates each
 * group of views only when its bit or the full-rebind bit 0x10 is set. The text color is applied
 * only on a full rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ColorResources;
import app.resources.DrawableResources;

import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingAnswer;

import viewmodel.OnboardingViewModel;

public class OnboardingOptionBinding extends OnboardingOptionBindingBase {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final ConstraintLayout rootLayout2;
    // Pending changes: 0x2 answer, 0x4 highlighted, 0x10 full rebind
    private long dirtyFlags = -1;

    private OnboardingOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the outer root, kept here as rootLayout2. Slot 1 becomes the parent's
        // rootLayout, which receives the ripple background.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.rateImage.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.iconImage.setTag(null);
        this.answerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public OnboardingOptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No view-id map is given, so all five slots are found through layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAnswer(@Nullable OnboardingAnswer answer) {
        this.answer = answer;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 26 and 32 are the ids that setVariable routes back to the answer and highlight setters.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setHighlighted(@Nullable Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setPrompt(@Nullable OnboardingViewModel prompt) {
        // Stored for getPrompt only; no dirty bit is set, so no view changes.
        this.prompt = prompt;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingAnswer answer = this.answer;
        Boolean highlighted = this.highlighted;
        int answerRate = 0;
        Integer answerIconLightResId = null;
        int answerText2 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIconLightResId = 0;
        Drawable highlightedBooleanTrueDrawableBgOptionRippleDarkDrawableBgOptionRippleLight = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHighlighted = false;

        // 0x12 is the answer bit plus full rebind. With a null answer, the rate and text ids stay
        // 0 and the icon id unboxes to 0.
        if ((dirtyFlags & 0x12L) != 0) {
            if (answer != null) {
                answerRate = answer.getRate();
                answerIconLightResId = answer.getIconLightResId();
                answerText2 = answer.getAnswerResId();
            }

            androidxDatabindingViewDataBindingSafeUnboxIconLightResId = ViewDataBinding.safeUnbox(answerIconLightResId);
        }
        // 0x14 is the highlight bit plus full rebind; null unboxes to false and selects the light
        // ripple.
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x14L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHighlighted) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            highlightedBooleanTrueDrawableBgOptionRippleDarkDrawableBgOptionRippleLight = androidxDatabindingViewDataBindingSafeUnboxHighlighted ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), DrawableResources.bg_option_ripple_dark) : androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), DrawableResources.bg_option_ripple_light);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, highlightedBooleanTrueDrawableBgOptionRippleDarkDrawableBgOptionRippleLight);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // All three are set together because they come from the same answer. For example,
            // after setHighlighted alone the flags are 0x4, so these lines are skipped.
            this.rateImage.setImageResource(answerRate);
            this.iconImage.setImageResource(androidxDatabindingViewDataBindingSafeUnboxIconLightResId);
            this.answerText.setText(answerText2);
        }
        // Only a full rebind sets the color, because it depends on no variable. Since the
        // constructor calls invalidateAll, the first pass always applies it.
        if ((dirtyFlags & 0x10L) != 0) {
            answerText.setTextColor(ViewDataBinding.getColorFromResource(answerText, ColorResources.onboarding_light_option));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x10 suffices because every mask tested in executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (26 == variableId) {
            setAnswer((OnboardingAnswer) variable);
        } else if (32 == variableId) {
            setHighlighted((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
