/*
 * Binding for a dialog layout that is only a frame holding an included result layout. mapBindings
 * fills two slots: the frame and the include's ResultDialogBinding. The invalidate, pending and
 * execute methods share dirtyFlags, and each also passes through to the include. inflate builds
 * the layout detached from any parent, with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

/**
 * The motivation dialog: the fragment_result layout included in a frame, with no variables of its
 * own.
 */
public class DialogMotivationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Slot 0 is the root and 1 the fragment_result include in it.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits in slot 0's view and fills slot 1.
        sIncludes.setIncludes(0, new String[] {"fragment_result"}, new int[] {1}, new int[] {LayoutIds.fragment_result});
    }

    @NonNull
    public final ResultDialogBinding resultDialog;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits set, so the binding is dirty until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public DialogMotivationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The ids map is null, so nothing besides the root and the include is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private DialogMotivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.resultDialog = (ResultDialogBinding) bindings[1];
        // Makes this binding the include's container, so they rebind together.
        setContainedBinding(this.resultDialog);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DialogMotivationBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false for attach mean the caller adds the root view itself, as a
        // dialog does.
        return ViewDataBinding.<DialogMotivationBinding>inflateInternal(inflater, LayoutIds.dialog_motivation,
                null, false, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear.
        return resultDialog.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The include is invalidated too, so executeBindings below has its bindings to run.
        resultDialog.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(resultDialog);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
        return false;
    }
}
