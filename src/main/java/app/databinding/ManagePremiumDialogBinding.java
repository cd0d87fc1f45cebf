/*
 * Abstract holder for the manage-premium dialog layout. It holds the included background binding,
 * an image, a linear layout and two text views, with static helpers that inflate the layout
 * through the data binding library without a parent. ManagePremiumDialogImplBinding fills these
 * fields from the mapped views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class ManagePremiumDialogBinding extends ViewDataBinding {

    /**
     * Binding of the included dialog_bg layout, which ManagePremiumDialogImplBinding invalidates
     * and binds together with this one.
     */
    @NonNull
    public final ThreeImageBindingBase dialogBg;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView subscribeText;
    @NonNull
    public final TextView titleText;

    protected ManagePremiumDialogBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    ThreeImageBindingBase dialogBg,
                                    ImageView imageView,
                                    LinearLayout layout,
                                    TextView subscribeText,
                                    TextView titleText) {
        // The fields are final and set only from these arguments, so a binding keeps the same
        // views for its whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogBg = dialogBg;
        this.imageView = imageView;
        this.layout = layout;
        this.subscribeText = subscribeText;
        this.titleText = titleText;
    }

    @NonNull
    public static ManagePremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ManagePremiumDialogBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The returned root is not attached to any parent, so the caller must add it to a
        // container itself.
        return (ManagePremiumDialogBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_subs_manage_premium, null, false, bindingComponent);
    }
}
