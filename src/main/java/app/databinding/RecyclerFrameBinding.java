/*
 * Binding for a frame layout around a RecyclerView, with no variables to set. dirtyFlags only
 * marks a pending first or invalidated pass. invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings resets it to 0 without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class RecyclerFrameBinding extends RecyclerBindingBase {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    private final FrameLayout container;
    // 0x1 requests a full rebind
    private long dirtyFlags = -1;

    public RecyclerFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has two slots: the root frame at 0, found by its tag, and the
        // RecyclerView at 1, listed in the view-id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does, and it ends hasPendingBindings reporting true.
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private RecyclerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 1 and schedules the first pass.
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.recyclerView, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
