/*
 * Abstract binding for the leave dialog layout. It holds final references to a header binding, the
 * cancel and confirm buttons and the message text, all supplied once by a subclass constructor.
 * The inflate overloads inflate LayoutIds.dialog_leave without attaching it to a parent and cast
 * the result to this type, which throws ClassCastException if the mapped binding is of another
 * class.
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

public abstract class LeaveDialogBinding extends ViewDataBinding {

    @NonNull
    public final ThreeImageBindingBase headerInclude;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final TextView confirmBtn;
    @NonNull
    public final TextView messageText;

    protected LeaveDialogBinding(Object bindingComponent, View view, int bindingField,
                                 ThreeImageBindingBase headerInclude, TextView cancelBtn, TextView confirmBtn,
                                 TextView messageText) {
        super(bindingComponent, view, bindingField);
        this.headerInclude = headerInclude;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
        this.messageText = messageText;
    }

    @NonNull
    public static LeaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LeaveDialogBinding inflate(@NonNull LayoutInflater inflateLayout, @Nullable Object bindingField) {
        // bindingField here is the data binding component passed on to inflateInternal, not a
        // field id.
        return (LeaveDialogBinding) ViewDataBinding.inflateInternal(inflateLayout, LayoutIds.dialog_leave, null, false,
                bindingField);
    }
}
