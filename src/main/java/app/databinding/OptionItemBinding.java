/*
 * Binds a selectable option row: the text variable fills the option label, and the count together
 * with the view model drive the label color and row background through the app's binding adapters.
 * The count, text and view-model setters set their dirty bit and request a rebind; setEnabled only
 * stores the value. executeBindings takes and clears the bits and reruns each step only when one
 * of its inputs or the full-rebind bit 0x10 changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.ViewBindingAdapters;
import app.resources.ViewIds;

import com.fenleno.coding.education.viewmodels.MainViewModel;

public class OptionItemBinding extends OptionItemBindingBase {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    // Pending changes: 0x1 count, 0x2 view model, 0x8 text, 0x10 full rebind
    private long dirtyFlags = -1;

    public OptionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // 19, 24 and 44 are the ids that setVariable routes back to the count, text and view-model
        // setters.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.enabled = enabled;
    }
    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer count = this.count;
        MainViewModel viewModel = this.viewModel;
        String text = this.text;
        int androidxDatabindingViewDataBindingSafeUnboxCount = 0;

        // 0x13 covers count, view model and full rebind, since both adapters take both values; a
        // null count unboxes to 0.
        if ((dirtyFlags & 0x13L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxCount = ViewDataBinding.safeUnbox(count);
        }
        // 0x18 is text plus full rebind. For example, after setText alone the flags are 0x8, so
        // only the label changes and the color and background keep their last state.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionText, text);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The adapters receive the unboxed count and the view model, which may be null.
            ViewBindingAdapters.setOptionTextColor(this.optionText, androidxDatabindingViewDataBindingSafeUnboxCount, viewModel);
            ViewBindingAdapters.setOptionBackground(this.optionLayout, androidxDatabindingViewDataBindingSafeUnboxCount, viewModel);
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
            // 0x10 alone suffices because both masks include it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the capital text, found through the view-id map; slot 1 is the option text and
        // slot 0 the root layout. Only the last two carry tags to clear.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[0]);
        this.optionText.setTag(null);
        this.optionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.capitalText, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (19 == variableId) {
            setCount((Integer) variable);
        } else if (24 == variableId) {
            setText((String) variable);
        } else if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
