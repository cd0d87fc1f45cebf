/*
 * Abstract binding for the certificate name dialog layout. It holds final references to the
 * layout's continue button, container, name field, title and subtitle, which a subclass
 * constructor supplies once. The static inflate overloads inflate
 * LayoutIds.dialog_certificate_name and cast the library's result to this type.
 * NameEntryBindingImpl is one such subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

public abstract class CertificateNameDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView continueBtn;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected CertificateNameDialogBinding(Object bindingComponent, View view, int dataComponentId,
                                           TextView continueBtn, LinearLayout container, EditText nameEditText,
                                           TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, dataComponentId);
        this.continueBtn = continueBtn;
        this.container = container;
        this.nameEditText = nameEditText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses the default component configured through DataBindingUtil, then takes the same path as
     * the overload below.
     */
    @NonNull
    public static CertificateNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CertificateNameDialogBinding inflate(@NonNull LayoutInflater inflateLayout, @Nullable Object dataComponent) {
        // A null parent with attachToParent false leaves placing the root view to the caller. The
        // cast throws ClassCastException if the binding built for this layout is not of this type.
        return (CertificateNameDialogBinding) ViewDataBinding.inflateInternal(inflateLayout, LayoutIds.dialog_certificate_name, null, false, dataComponent);
    }
}
