/*
 * Concrete binding that wires a root LinearLayout and one RecyclerView from the inflated tree and
 * binds no data. With no variables and no observed fields, executeBindings only clears dirtyFlags.
 * The flag set by invalidateAll keeps hasPendingBindings true until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class RecyclerViewBindingImpl extends RecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // The RecyclerView is looked up by id into slot 1; slot 0 holds the root LinearLayout of
        // the two-slot array.
        viewIds.put(ViewIds.recyclerView, 1);
    }

    @NonNull
    private final LinearLayout linearLayout;
    // fields for Data Binding
    private long dirtyFlags = -1;

    public RecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewIds));
    }

    private RecyclerViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 reserves no observed-field slots, matching onFieldChange, which handles no field.
        super(bindingComponent, view, 0, (RecyclerView) bindings[1]);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        switch (fieldId) {
        }
        // Always false, since this binding registers no observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returning false tells the caller the id is not used here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
