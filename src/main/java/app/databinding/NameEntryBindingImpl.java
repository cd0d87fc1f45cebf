/*
 * Concrete binding for the certificate name dialog layout that only wires views: it maps six views
 * from the inflated tree and passes five of them to CertificateNameDialogBinding. It has no
 * variables and observes nothing, so executeBindings just clears dirtyFlags and never updates a
 * view. The flags exist only so that hasPendingBindings answers true until the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

public class NameEntryBindingImpl extends CertificateNameDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Each id is looked up in the tree and stored at the given slot; slot 0 holds the root
        // ConstraintLayout.
        viewIds.put(ViewIds.linearLayout13, 1);
        viewIds.put(ViewIds.textView35, 2);
        viewIds.put(ViewIds.textView36, 3);
        viewIds.put(ViewIds.nameEditTextV, 4);
        viewIds.put(ViewIds.continueBtn, 5);
    }

    @NonNull
    private final ConstraintLayout constraintLayout;
    // fields for Data Binding
    private long dirtyFlags = -1;

    public NameEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }

    private NameEntryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to the base in its parameter order: continue button 5, container 1, name field
        // 4, title 2, subtitle 3. The 0 means there are no observed fields.
        super(bindingComponent, view, 0, (TextView) bindings[5], (LinearLayout) bindings[1],
                (EditText) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        switch (fieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending bit set by invalidateAll.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
