/*
 * Declares the typed view handles and the certificate variable for the certificate dialog layout,
 * and gives two static factories that inflate that layout. The one-argument inflate passes the
 * default binding component to the two-argument one. That one inflates with no parent and without
 * attaching, so the caller decides where the root view goes. Subclasses store the views handed to
 * the constructor and implement setCertificate to push the certificate's data into them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;
import com.fenleno.coding.education.model.CertificateInfo;

public abstract class CertificateDialogBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout dialogContainer;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LottieAnimationView confettiAnimation;

    @NonNull
    public final TextView nameText;

    /**
     * Last value given to setCertificate; it may be null, and the implementation reads it when
     * bindings run.
     */
    protected CertificateInfo certificate;

    protected CertificateDialogBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout dialogContainer, TextView titleText, ImageView leftImage,
            ImageView rightImage, LinearLayout contentLayout,
            LottieAnimationView confettiAnimation, TextView nameText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.dialogContainer = dialogContainer;
        this.titleText = titleText;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.confettiAnimation = confettiAnimation;
        this.nameText = nameText;
        this.messageText = messageText;
    }

    /**
     * The implementation stores the value, sets a dirty bit and schedules a rebind instead of
     * writing to the views at once.
     */
    public abstract void setCertificate(@Nullable CertificateInfo certificate);

    @NonNull
    public static CertificateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CertificateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means the dialog root is inflated detached.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_certificate_deserved, null, false, bindingComponent);
    }
}
