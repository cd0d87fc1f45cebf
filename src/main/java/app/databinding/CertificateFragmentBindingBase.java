/*
 * Declares the certificate dialog's views and the certificate variable used by
 * CertificateFragmentBinding. It also inflates the fragment_certificate layout through
 * ViewDataBinding.inflateInternal and casts the result to this base type. The certificate field is
 * written by the subclass setter and read back by getCertificate.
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

import com.fenleno.coding.education.model.CertificateInfo;
import com.rajat.pdfviewer.PdfRendererView;

abstract public class CertificateFragmentBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so the subclass setter can write it and executeBindings can read it. It stays null
     * until setCertificate is called.
     */
    protected CertificateInfo certificate;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final PdfRendererView pdfView;
    @NonNull
    public final TextView footerText;

    protected CertificateFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout buttonsLayout, ImageView closeButton, TextView titleText, PdfRendererView pdfView,
                                             TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonsLayout = buttonsLayout;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.pdfView = pdfView;
        this.footerText = footerText;
    }

    /**
     * The implementation stores the value, sets dirty bit 1, notifies id 4 and requests a rebind.
     */
    public abstract void setCertificate(@Nullable CertificateInfo certificate);

    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component to the two-argument overload.
     */
    @NonNull
    public static CertificateFragmentBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
     * view itself. The cast assumes the binding created for fragment_certificate extends this
     * class.
     */
    @Deprecated
    @NonNull
    public static CertificateFragmentBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (CertificateFragmentBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_certificate, null, false, component);
    }

    @Nullable
    public CertificateInfo getCertificate() {
        // Returns the last value given to setCertificate, or null if none was set.
        return certificate;
    }
}
