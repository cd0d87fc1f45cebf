/*
 * Declares the level card's nine views and the certificate variable that LevelCardBinding binds.
 * The subclass passes the views into the constructor by position, and writes the certificate
 * through setCertificate. getCertificate reads the certificate back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.CertificateInfo;

abstract public class LevelCardBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so the subclass can write it. It is null until setCertificate is called.
     */
    protected CertificateInfo certificate;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final TextView goCertificateText;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ImageView pointsIcon;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView pointsText;
    @NonNull
    public final TextView bgLabel;

    /**
     * Parameter order must match the casts in LevelCardBinding's super call, because views are
     * assigned by position.
     */
    protected LevelCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout container, LinearProgressIndicator progressBar, TextView goCertificateText,
                                   ImageView levelIcon, ImageView badgeIcon, ImageView pointsIcon, TextView levelText,
                                   TextView pointsText, TextView bgLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.goCertificateText = goCertificateText;
        this.levelIcon = levelIcon;
        this.badgeIcon = badgeIcon;
        this.pointsIcon = pointsIcon;
        this.levelText = levelText;
        this.pointsText = pointsText;
        this.bgLabel = bgLabel;
    }

    /**
     * The implementation stores the value, sets dirty bit 1 and requests a rebind.
     */
    public abstract void setCertificate(@Nullable CertificateInfo certificate);

    /**
     * Returns the stored certificate, which may be null.
     */
    @Nullable
    public CertificateInfo getCertificate() {
        return certificate;
    }
}
