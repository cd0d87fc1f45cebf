/*
 * Binding for a dialog layout with no variables. mapBindings puts the root, an included dialog_bg
 * binding and three views into five slots, and the constructor hands them to the base. Its only
 * state is dirtyFlags. invalidateAll sets the flag and also invalidates the include.
 * executeBindings clears the flag and runs the include's bindings. hasPendingBindings reports the
 * flag, or asks the include when the flag is clear.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Static layout with no bound variables: the root, the dialog_bg include and three views by id.
 */
public class DialogLockedBinding extends LockedDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the dialog_bg include in it, and 2 to 4 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside slot 0's view and fills slot 1 with the binding of layout
        // dialog_bg.
        sIncludes.setIncludes(0, new String[] {"dialog_bg"}, new int[] {1}, new int[] {LayoutIds.dialog_bg});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot, so bindings[2] is the view with id textView20; the constructor
        // casts by these same slots.
        sViewsWithIds.put(ViewIds.textView20, 2);
        sViewsWithIds.put(ViewIds.textView21, 3);
        sViewsWithIds.put(ViewIds.unlockBtn, 4);
    }

    /**
     * -1 has every bit set, so the binding counts as dirty from construction until executeBindings
     * first runs.
     */
    private long dirtyFlags = -1L;

    public DialogLockedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count and matches the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogLockedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ThreeImageBindingBase) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3], (MaterialButton) bindings[4]);
        // Links the include to this binding as its container, so the two rebind together.
        setContainedBinding(this.dialogBg);
        this.rootLayout.setTag(null);
        // Clears the tag inflation left on the root; setRootTag then stores this binding on the
        // root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag first; the include is asked only when this binding is clean.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return dialogBg.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        dialogBg.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the include's pending bindings now, as part of this pass, instead of waiting for
        // its own rebind.
        executeBindingsOn(dialogBg);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
