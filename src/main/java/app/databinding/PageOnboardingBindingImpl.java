/*
 * Binds an onboarding page. setStepIndex and setPageNext store their values and set dirty bits 0
 * and 1, and executeBindings turns them into drawables, image resources and texts. The step lines
 * depend on the step index, and the images and texts come from the OnboardingPageNext. Each group
 * is refreshed only when its own bit or the full-rebind bit 2 is set. The constructor finds the
 * views with mapBindings, clears their binding tags and calls invalidateAll, so the first pass
 * sets everything.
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

import app.resources.DrawableResources;
import app.resources.ViewIds;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.fenleno.coding.education.ui.onboarding.othersessions.OnboardingPageNext;
import androidx.appcompat.content.res.AppCompatResources;

public class PageOnboardingBindingImpl extends PageOnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two plain layouts are found by id; slots 1 to 7 are the tagged views that the
        // bindings write to.
        sViewsWithIds.put(ViewIds.linearLayout, 8);
        sViewsWithIds.put(ViewIds.imageLayout, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public PageOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PageOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 third step line, 2 first line, 3 second line, 4 primary image, 5 secondary
        // image, 6 title, 7 subtitle. Mixing these up would put a drawable or text on the wrong
        // view.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ConstraintLayout) bindings[9], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[8], (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[7]);
        this.secondaryImage.setTag(null);
        this.stepLineOne.setTag(null);
        this.stepLineTwo.setTag(null);
        this.stepLineThree.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full rebind; it is matched by both the 0x5 and 0x6 masks, so every
            // group of views is refreshed.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStepIndex(@Nullable Integer stepIndex) {
        this.stepIndex = stepIndex;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPageNext(@Nullable OnboardingPageNext pageNext) {
        this.pageNext = pageNext;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean stepOneStepIndex = false;
        boolean stepTwoStepIndex = false;
        Drawable stepLineOneStepIndex = null;
        Drawable stepLineTwoStepIndex = null;
        Drawable stepLineThreeStepIndex = null;
        int pageNextSubtitle = 0;
        int pageNextImage2ResId = 0;
        int pageNextImageResId = 0;
        int pageNextTitle = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer stepIndex = this.stepIndex;
        boolean javaLangObjectNullStepIndex = false;
        OnboardingPageNext pageNext = this.pageNext;

        // bit 0: stepIndex changed, bit 1: pageNext changed, bit 2: full rebind
        long flagBits = dirtyFlags & 0x5;
        if (flagBits != 0) {
            // safeUnbox turns a null index into 0. Each comparison decides one line: the first is
            // active above 0, the second above 1, the third above -1.
            javaLangObjectNullStepIndex = (safeUnbox(stepIndex)) > 0;
            stepOneStepIndex = (safeUnbox(stepIndex)) > 1;
            stepTwoStepIndex = (safeUnbox(stepIndex)) > -1;
            if (flagBits != 0) {
                if (javaLangObjectNullStepIndex) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5) != 0) {
                if (stepOneStepIndex) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5) != 0) {
                if (stepTwoStepIndex) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: stepIndex 1 gives 1 > 0 true, 1 > 1 false and 1 > -1 true, so lines one and
            // three get line_active and line two gets line_passive. A null index acts as 0 and
            // makes only line three active.
            stepLineOneStepIndex = ((javaLangObjectNullStepIndex) ? (AppCompatResources.getDrawable(stepLineOne.getContext(), DrawableResources.line_active)) : (AppCompatResources.getDrawable(stepLineOne.getContext(), DrawableResources.line_passive)));
            stepLineTwoStepIndex = ((stepOneStepIndex) ? (AppCompatResources.getDrawable(stepLineTwo.getContext(), DrawableResources.line_active)) : (AppCompatResources.getDrawable(stepLineTwo.getContext(), DrawableResources.line_passive)));
            stepLineThreeStepIndex = ((stepTwoStepIndex) ? (AppCompatResources.getDrawable(stepLineThree.getContext(), DrawableResources.line_active)) : (AppCompatResources.getDrawable(stepLineThree.getContext(), DrawableResources.line_passive)));
        }

        // Bit 1 (pageNext changed) or bit 2 (full rebind); a change to the step index alone leaves
        // the images and texts as they are.
        long pageNextBits = dirtyFlags & 0x6;
        if (pageNextBits != 0) {
            // With a null pageNext all four ids stay 0. The images take 0 as it is and the texts are cleared.
            if (pageNext != null) {
                pageNextSubtitle = pageNext.getSubtitle();
                pageNextImage2ResId = pageNext.getImage2ResId();
                pageNextImageResId = pageNext.getImageResId();
                pageNextTitle = pageNext.getTitle();
            }
        }

        if (pageNextBits != 0) {
            this.secondaryImage.setImageResource(pageNextImage2ResId);
            this.primaryImage.setImageResource(pageNextImageResId);
            // setText(int) resolves its argument as a string resource, so an id of 0 goes to the
            // empty-string overload instead.
            if (pageNextTitle != 0) {
                this.titleText.setText(pageNextTitle);
            } else {
                this.titleText.setText("");
            }
            if (pageNextSubtitle != 0) {
                this.subtitleText.setText(pageNextSubtitle);
            } else {
                this.subtitleText.setText("");
            }
        }
        // Uses the drawables computed above, which are non-null only when this same mask was set,
        // so the two checks must stay in step.
        if ((dirtyFlags & 0x5) != 0) {
            ViewBindingAdapter.setBackground(this.stepLineOne, stepLineOneStepIndex);
            ViewBindingAdapter.setBackground(this.stepLineTwo, stepLineTwoStepIndex);
            ViewBindingAdapter.setBackground(this.stepLineThree, stepLineThreeStepIndex);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (10 == variableId) {
            setStepIndex((Integer) variable);
        } else if (25 == variableId) {
            setPageNext((OnboardingPageNext) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
