/*
 * Concrete binding for the solution dialog. It has no variables of its own and only forwards work
 * to the included background binding. The lifecycle owner, invalidation, pending checks and
 * binding passes are all passed on to dialogBg, so the two stay in step. mDirtyFlags uses 0x1 for
 * a change reported by dialogBg and 0x2 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class DialogSolutionIncludedBinding extends DialogSolutionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: the root in slot 0 contains the include of dialog_bg, and that
        // include's binding fills slot 1.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"dialog_bg"}, new int[]{1}, new int[]{LayoutIds.dialog_bg});
        sViewsWithIds = new SparseIntArray();
        // The solution text has no binding expression and is found by id into slot 2.
        sViewsWithIds.put(ViewIds.solutionTextV, 2);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public DialogSolutionIncludedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private DialogSolutionIncludedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                           , (ThreeImageBindingBase) bindings[1]
                           , (android.widget.TextView) bindings[2]
                );
        // Registers dialogBg as a binding contained in this one. Its changes reach onFieldChange
        // as local field 0.
        setContainedBinding(this.dialogBg);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Forwarding the owner lets LiveData observed by the background binding follow the same
        // lifecycle as this one.
        this.dialogBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in this layout is bound directly, so the bits are just cleared before the
            // child's pending bindings run.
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
        // Also returns true when only the background binding has unbound changes.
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
        // The child is invalidated too, so a full refresh reaches the background views as well.
        dialogBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
