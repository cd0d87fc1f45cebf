/*
 * Abstract binding for the homework solution dialog layout. It exposes the continue button and the
 * solution text view, and keeps a MainViewModel variable that subclasses set and that getViewModel
 * reads back. The inflate overloads inflate LayoutIds.dialog_homework_solution without a parent
 * and cast the result. HomeworkSolutionDialogBindingImpl implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class  HomeworkSolutionDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView continueBtn;
    @NonNull
    public final TextView solutionText;

    /**
     * Null until setViewModel is called; subclasses write it, and getViewModel returns it
     * unchanged.
     */
    protected MainViewModel viewModel;

    protected  HomeworkSolutionDialogBinding(Object bindingComponent, View view, int dataBindingComponentId,
                                             TextView continueBtn, TextView solutionText) {
        super(bindingComponent, view, dataBindingComponentId);
        this.continueBtn = continueBtn;
        this.solutionText = solutionText;
    }

    @NonNull
    public static  HomeworkSolutionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static  HomeworkSolutionDialogBinding inflate(@NonNull LayoutInflater inflateLayout,
                                                         @Nullable Object dataComponent) {
        // With no parent and attachToParent false, the returned root view is unattached.
        return (HomeworkSolutionDialogBinding) ViewDataBinding.inflateInternal(inflateLayout, LayoutIds.dialog_homework_solution,
                null, false, dataComponent);
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
