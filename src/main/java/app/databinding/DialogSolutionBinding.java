/*
 * Abstract holder for the solution dialog layout. It keeps the nested binding of the included
 * dialog background and the solution text view, and its static helpers inflate that layout through
 * the data binding library.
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

public abstract class DialogSolutionBinding extends ViewDataBinding {

    /**
     * Binding of the included dialog_bg layout, which DialogSolutionIncludedBinding invalidates
     * and binds together with this one.
     */
    @NonNull
    public final ThreeImageBindingBase dialogBg;
    @NonNull
    public final TextView solutionText;

    protected DialogSolutionBinding(Object _bindingComponent, View _root, int _localFieldCount, ThreeImageBindingBase dialogBg, TextView solutionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogBg = dialogBg;
        this.solutionText = solutionText;
    }

    @NonNull
    public static DialogSolutionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSolutionBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a container itself.
        return (DialogSolutionBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_solution, null, false, bindingComponent);
    }
}
