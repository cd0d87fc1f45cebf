/*
 * Concrete binding for the manage-premium dialog. It has no variables and only forwards work to
 * the included background binding. Its root is a frame in slot 0 that wraps a constraint layout in
 * slot 1 holding the include. The lifecycle owner, invalidation, pending checks and binding passes
 * all pass through to dialogBg. mDirtyFlags uses 0x1 for a change reported by dialogBg and 0x2 for
 * a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class ManagePremiumDialogImplBinding extends ManagePremiumDialogBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The include of dialog_bg sits inside the view in slot 1, and its binding
        // fills slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(1, new String[] {"dialog_bg"}, new int[] {2}, new int[] {LayoutIds.dialog_bg});
        sViewsWithIds = new SparseIntArray();
        // The remaining views have no binding expressions and are found by id into slots 3 to 6.
        sViewsWithIds.put(ViewIds.linearLayout12, 3);
        sViewsWithIds.put(ViewIds.imageView33, 4);
        sViewsWithIds.put(ViewIds.textView39, 5);
        sViewsWithIds.put(ViewIds.subscriptionsBtn, 6);
    }

    @NonNull
    private final FrameLayout mRootFrame;
    @NonNull
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;
    public ManagePremiumDialogImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }
    private ManagePremiumDialogImplBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the view with id subscriptionsBtn, is passed as subscribeText, and slot 5,
        // textView39, as titleText.
        super(bindingComponent, root, 1
                , (ThreeImageBindingBase) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Registers dialogBg as a binding contained in this one. Its changes reach onFieldChange
        // as local field 0.
        setContainedBinding(this.dialogBg);
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeDialogBg(ThreeImageBindingBase dialogBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogBg((ThreeImageBindingBase) variable, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its LiveData observations follow this binding's
        // lifecycle.
        this.dialogBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no direct expressions, so clearing the bits and running the child's
            // bindings is the whole pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.dialogBg);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending here.
        if (dialogBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh reaches the background views.
        dialogBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
