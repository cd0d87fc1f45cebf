/*
 * Concrete binding for the onboarding dots layout. Every child view is found by id and nothing is
 * bound to data. The class therefore only maps views at construction, and executeBindings just
 * clears the pending bit that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.ui.onboarding.firstsession.CustomDotsIndicator;

import app.resources.ViewIds;

@SuppressWarnings("unchecked")
public class OnboardingDotsBindingImpl extends OnboardingDotsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots: 1 oldStyleLayout, 2 the onboardingSkipBtn view passed as legacySkipButton, 3
        // nextButton, 4 newStyleLayout, 5 dotsIndicator, 6 continueButton, 7 runCodeImage and 8
        // the skipBtn view passed as skipButton; slot 0 is the root.
        sViewsWithIds.put(ViewIds.oldStyleLayout, 1);
        sViewsWithIds.put(ViewIds.onboardingSkipBtn, 2);
        sViewsWithIds.put(ViewIds.onboardingNextBtn, 3);
        sViewsWithIds.put(ViewIds.newStyleLayout, 4);
        sViewsWithIds.put(ViewIds.onboardingDotsIndicator, 5);
        sViewsWithIds.put(ViewIds.onboardingContinueBtn, 6);
        sViewsWithIds.put(ViewIds.imageRunCode, 7);
        sViewsWithIds.put(ViewIds.skipBtn, 8);
    }
    // pending rebind flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public OnboardingDotsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OnboardingDotsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (ImageView) bindings[7], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1],
                (TextView) bindings[6], (CustomDotsIndicator) bindings[5], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[8]);
        // views

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending bit so the library runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0b1L;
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the flags makes hasPendingBindings
            // report false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
