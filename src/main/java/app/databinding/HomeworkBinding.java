/*
 * Binds a text view to the homework string of the view model's selected-homework LiveData, and
 * hands one more view to the parent as its TextView. Setting the view model or a LiveData change
 * sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears the bits,
 * reads the current value and writes the text. The LiveData is observed through local field slot
 * 0, which each pass re-registers, so the observer follows whatever LiveData the current view
 * model returns.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources.ViewIds;

import com.fenleno.coding.education.ui.homeworks.Homework;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public class HomeworkBinding extends TitleBarBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    // Pending changes: 0x1 selected homework, 0x2 view model, 0x4 full rebind
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    private final TextView homeworkText;

    public HomeworkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    /**
     * Called for slot 0. Field id 0 is the whole-value change, which marks bit 0x1 and returns
     * true so a rebind is scheduled; other ids are ignored.
     */
    private boolean onHomeworkChanged(androidx.lifecycle.MutableLiveData<Homework> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0)
            return false;
        return onHomeworkChanged((androidx.lifecycle.MutableLiveData<Homework>) object, fieldId);
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 44 is the view-model id that setVariable also routes to this setter.
        super.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock, so a change arriving during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        Homework viewModelSelectedHomeworkValue = null;
        String viewModelSelectedHomeworkValueHomework = null;
        LiveData<Homework> viewModelSelectedHomework = null;

        // 0x7 covers all three bits, so a LiveData change, a new view model or a full rebind each
        // re-read the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelSelectedHomework = viewModel.getSelectedHomework();
            }
            // With no view model this passes null, which drops the previous observation.
            updateLiveDataRegistration(0, viewModelSelectedHomework);

            if (viewModelSelectedHomework != null) {
                viewModelSelectedHomeworkValue = viewModelSelectedHomework.getValue();
            }

            if (viewModelSelectedHomeworkValue != null) {
                viewModelSelectedHomeworkValueHomework = viewModelSelectedHomeworkValue.getHomework();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // If the view model, its LiveData or the value is null, the text is set to null, for
            // example before any homework is selected.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeworkText, viewModelSelectedHomeworkValueHomework);
        }
    }

    private HomeworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeworkText = (TextView) bindings[1];
        this.homeworkText.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with 4 and schedules the first bind.
        invalidateAll();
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    static {
        viewIdMap = new SparseIntArray();
        // Index 2 of the bindings array, which the constructor passes to the parent as its
        // TextView.
        viewIdMap.put(ViewIds.solutionBtn, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
