/*
 * Maps an Onboarding1 value onto the onboarding page's views. setOnboarding stores the value, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the flags under the lock. When either bit is set it writes the text and title resources
 * and the bottom text visibility. It writes the fixed light colors and background only when bit
 * 0x2 is set. So the first pass, after the constructor's invalidateAll, applies everything, while
 * later variable changes touch only the content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenleno.coding.education.ui.onboarding.firstsession.Onboarding1;

import androidx.databinding.adapters.ViewBindingAdapter;
import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

public class OnboardingPageBindingImpl extends OnboardingPageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The animation view is found by id and placed at slot 4 of the array mapBindings fills;
        // the constructor reads it from there.
        sViewsWithIds.put(ViewIds.lottieAnimationV, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    public OnboardingPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange reports no change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.bottomText.setTag(null);
        this.text.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x2 so the first pass also applies the fixed colors and background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, dropping a pending 0x1; nothing is lost because the
            // content block also runs on 0x2.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setOnboarding(@Nullable com.fenleno.coding.education.ui.onboarding.firstsession.Onboarding1 Onboarding) {
        this.onboarding = Onboarding;
        synchronized(this) {
            // Only bit 0x1, so the next pass rewrites text, title and visibility but leaves colors
            // and background alone.
            mDirtyFlags |= 0x1L;
        }
        // notify observers that the onboarding variable changed
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock the setters use means a change made during
            // this pass sets bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int onboardingPAGE3ViewVISIBLEViewGONE = 0;
        com.fenleno.coding.education.ui.onboarding.firstsession.Onboarding1 onboarding = this.onboarding;
        int onboardingTextResId = 0;
        int onboardingTitleResId = 0;

        long dirtyFlagsAny2 = dirtyFlags & 0x3;
        if (dirtyFlagsAny2 != 0) {

            // With a null onboarding both resource ids stay 0.
            if (onboarding != null) {
                onboardingTextResId = onboarding.getTextResId();
                onboardingTitleResId = onboarding.getTitleResId();
            }
            // Identity check against PAGE_3; null or any other page gives false.
            boolean onboardingPAGE3 = (onboarding) == (Onboarding1.PAGE_3);
            if((dirtyFlags & 0x3) != 0) {
                if(onboardingPAGE3) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // PAGE_3 gives VISIBLE for the bottom text; every other value, null included, gives
            // GONE.
            onboardingPAGE3ViewVISIBLEViewGONE = onboardingPAGE3 ? View.VISIBLE : View.GONE;
        }

        long dirtyFlagsAny = dirtyFlags & 0x2;
        if (dirtyFlagsAny != 0) {

            this.bottomText.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.bottomText, ColorResources.onboarding_light_1_bottom_text));
            this.text.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.text, ColorResources.onboarding_light_text));
            ViewBindingAdapter.setBackground(this.root, AppCompatResources.getDrawable(this.root.getContext(), DrawableResources.bg_onboarding_light));
            this.title.setTextColor(androidx.databinding.ViewDataBinding.getColorFromResource(this.title, ColorResources.onboarding_light_title));
        }

        if ((dirtyFlags & 0x3) != 0) {

            this.bottomText.setVisibility(onboardingPAGE3ViewVISIBLEViewGONE);
            this.text.setText(onboardingTextResId);
            this.title.setText(onboardingTitleResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout has no such variable.
        if (23 == variableId) {
            setOnboarding((com.fenleno.coding.education.ui.onboarding.firstsession.Onboarding1) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
