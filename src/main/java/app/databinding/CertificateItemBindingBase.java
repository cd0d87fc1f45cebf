/*
 * Declares the certificate list item's seven views and its certificate variable, which
 * CertificateItemBinding fills and binds. The static inflate methods build the item_certifacate
 * layout through ViewDataBinding.inflateInternal, either with the default binding component or
 * with a given one. getCertificate returns whatever the subclass setter last stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.CertificateInfo;

abstract public class CertificateItemBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Written only through the subclass's setCertificate. It is null until that setter runs.
     */
    protected CertificateInfo certificate;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView boxImage;
    @NonNull
    public final ImageView backgroundIcon;

    /**
     * Views are assigned by position, so this order must match the casts in
     * CertificateItemBinding's super call: badge, left icon, right icon, progress bar, title, box
     * image, background icon.
     */
    protected CertificateItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView badgeImage, ImageView leftIcon, ImageView rightIcon, LinearProgressIndicator progressBar,
                                         TextView titleText, ImageView boxImage, ImageView backgroundIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = badgeImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.boxImage = boxImage;
        this.backgroundIcon = backgroundIcon;
    }

    /**
     * Passes DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
     */
    @NonNull
    public static CertificateItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Follows LayoutInflater rules. When attachToRoot is true the inflated view is added to root.
     * When it is false, root only supplies layout parameters and may be null.
     */
    @Deprecated
    @NonNull
    public static CertificateItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CertificateItemBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_certifacate, root, attachToRoot, component);
    }

    /**
     * The implementation stores the value, sets dirty bit 1 and requests a rebind.
     */
    public abstract void setCertificate(@Nullable CertificateInfo certificate);

    @Nullable
    public CertificateInfo getCertificate() {
        // Returns the stored certificate, which may be null.
        return certificate;
    }
}
