/*
 * Concrete binding for the homework solution dialog that keeps solutionText in step with the
 * solution of the view model's selected homework. Setting the view model, a change in the
 * selected-homework LiveData, and invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears the bits, re-registers the LiveData observer and writes
 * the text. The bits are 0x1 for a homework change, 0x2 for a view model set, and 0x4 for full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.ViewIds;
import com.fenleno.coding.education.ui.homeworks.Homework;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public class HomeworkSolutionDialogBindingImpl extends HomeworkSolutionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // Only the continue button is looked up by id, and it goes in slot 2 of the mapped
        // bindings. Slot 0 is the root ScrollView and slot 1 the solution text, whose binding tags
        // the constructor clears.
        viewIds.put(ViewIds.continueBtn, 2);
    }

    @NonNull
    private final ScrollView scrollView;
    // fields for Data Binding
    private long dirtyFlags = -1;

    public HomeworkSolutionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewIds));
    }

    private HomeworkSolutionDialogBindingImpl(DataBindingComponent bindingComponent, View view,
                                             Object[] bindings) {
        // The 1 reserves one observed-field slot, which holds the selected-homework LiveData as
        // field 0.
        super(bindingComponent, view, 1, (TextView) bindings[2],
                (TextView) bindings[1]);
        this.solutionText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(view);
        // Starts with the full-invalidation bit so the first executeBindings fills solutionText.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        switch (fieldId) {
            case 0:
                return onChangeHomework((MutableLiveData<Homework>) object, fieldId2);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is inside the 7 mask in executeBindings, so a new view model makes the next pass
            // re-read its selected homework.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.viewModel;
        Homework solutionResult = null;


        String solution = null;
        boolean dirtyFlagsHomework = (dirtyFlags & 7L) != 0;
        if (dirtyFlagsHomework) {
            LiveData<Homework> homeworkLiveData = mainViewModel != null ? mainViewModel.getSelectedHomework() : null;
            // Moves the slot-0 observer onto the current LiveData, so its later changes come back
            // through onFieldChange case 0.
            updateLiveDataRegistration(0, homeworkLiveData);
            solutionResult = homeworkLiveData != null ? homeworkLiveData.getValue() : null;
            // Any null link (no view model, no LiveData or no value) leaves solution null, and the
            // text is then set to null.
            solution = solutionResult != null ? solutionResult.getSolution() : null;
        }

        if (dirtyFlagsHomework) {
            TextViewBindingAdapter.setText(this.solutionText, solution);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private boolean onChangeHomework(MutableLiveData<Homework> Homework, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (20 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
