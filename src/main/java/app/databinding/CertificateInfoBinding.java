/*
 * Base binding for the certificate-info layout. It holds typed references to the views that a
 * subclass pulls out of the inflated hierarchy, and it offers static inflate helpers. Callers
 * inflate through these helpers and then use the public view fields directly.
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
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;

public abstract class CertificateInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView certificatesText;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView imageView30;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Subclasses pass in the views they located. The fields are final, so each binding keeps the
     * same views for its whole life.
     */
    protected CertificateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView certificatesText
        , ImageView closeButton
        , ImageView imageView30
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.certificatesText = certificatesText;
        this.closeButton = closeButton;
        this.imageView30 = imageView30;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CertificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil, so this overload matches the
        // four-argument one when the caller would pass that same component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CertificateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CertificateInfoBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_certificate_info, root, attachToRoot, component);
    }

}
