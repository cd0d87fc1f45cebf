/*
 * Binds a CertificateInfo to the certificate dialog views. setCertificate stores it and sets a
 * dirty bit, and executeBindings later copies the dialog background, the title background and a
 * formatted message into the views. The constructor locates views through mapBindings, passes them
 * to the base class and calls invalidateAll, so the first pass applies every binding. The dirty
 * bits live in one long guarded by this object's lock, and executeBindings snapshots and clears
 * them before touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.StringResourceIds;
import app.resources.ViewIds;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.fenleno.coding.education.model.CertificateInfo;

public class CertificateDialogBindingImpl extends CertificateDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 1 to 3 are found through
     * binding tags rather than ids, which is why only those views and the root have their tags
     * cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.linearLayout11, 4);
        sViewsWithIds.put(ViewIds.imageView36, 5);
        sViewsWithIds.put(ViewIds.textView34, 6);
        sViewsWithIds.put(ViewIds.imageView37, 7);
        sViewsWithIds.put(ViewIds.lottieConfettiAnim, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long dirtyFlags = -1L;

    public CertificateDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root, and indexes 1 to 8 are the tagged and id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CertificateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[3], (ImageView) bindings[5], (ImageView) bindings[7], (LinearLayout) bindings[4], (LottieAnimationView) bindings[8], (TextView) bindings[6], (TextView) bindings[2]);
        this.dialogContainer.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 1 alone is enough: executeBindings handles it
            // the same way as a certificate change.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCertificate(@Nullable CertificateInfo certificate) {
        this.certificate = certificate;
        synchronized (this) {
            // Bit 0 marks the certificate as changed; id 4 is the same id that setVariable
            // accepts.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int certificateDialogBgResId = 0;
        int certificateBgTextResId = 0;
        String messageString = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A setCertificate call that arrives after the snapshot sets its bit again, so a later
        // pass picks it up.
        CertificateInfo certificate = this.certificate;

        // bit 0: certificate changed, bit 1: full rebind
        long flagBits = dirtyFlags & 0x3;
        if (flagBits != 0) {
            if (certificate != null) {
                certificateDialogBgResId = certificate.getDialogBgResId();
                certificateBgTextResId = certificate.getBgTextResId();
                messageString = certificate.name();
            }
            // With a null certificate the name argument stays null and is still passed to the
            // format string.
            messageString = this.messageText.getResources().getString(StringResourceIds.you_have_earned_the_s_certificate, messageString);
        }

        // For example, after invalidateAll dirtyFlags is 2, and 2 & 3 is nonzero, so all three
        // views are set even with no certificate. Background ids of 0 then reach
        // setBackgroundResource, which removes the background.
        if (flagBits != 0) {
            this.dialogContainer.setBackgroundResource(certificateDialogBgResId);
            this.titleText.setBackgroundResource(certificateBgTextResId);
            TextViewBindingAdapter.setText(this.messageText, messageString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (4 == variableId) {
            setCertificate((CertificateInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
