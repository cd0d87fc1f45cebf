/*
 * Binding for a constraint layout whose only exposed view is the subscription navigation host, a
 * FragmentContainerView. With no variables, dirtyFlags only records a pending initial or
 * invalidated pass. invalidateAll sets it and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.ViewIds;

public class SubscriptionNavBinding extends FragmentContainerBindingBase {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout rootLayout;
    // 0x1 requests a full rebind
    private long dirtyFlags = -1;

    public SubscriptionNavBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, found by its tag; slot 1 is the navigation host, found through the
        // id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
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

    private SubscriptionNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container view is handed to FragmentContainerBindingBase, which exposes it as
        // fragmentContainer.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.nav_host_subscription, 1);
    }

    /**
     * Returning false for every id tells callers that no variable is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
