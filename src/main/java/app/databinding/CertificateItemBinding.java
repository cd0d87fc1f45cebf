/*
 * Binds a CertificateInfo to a certificate list item. When bit 1 (setCertificate) or bit 2
 * (invalidateAll) is set, executeBindings derives icon visibility, progress, a formatted title and
 * a box image, then writes them into the views. Whether progress has reached 100 decides which of
 * two box resources is read. A null certificate gives progress 0, a null name, a hidden right
 * icon, a visible left icon and box resource 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.CertificateInfo;

public class CertificateItemBinding extends CertificateItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only slots 6 and 7 come from ids. Slots 1 to 5 are the views this binding writes to.
        viewIdMap.put(ViewIds.imageView31, 6);
        viewIdMap.put(ViewIds.badgeImageV1, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public CertificateItemBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        // The array has eight slots: the root at 0 plus seven views at 1 to 7.
        this(root, view, ViewDataBinding.mapBindings(root, view, 8, includes, viewIdMap));
    }

    private CertificateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, so slot 7 becomes badgeImage and slot 6
        // becomes backgroundIcon.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (LinearProgressIndicator) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
        );
        // Clears the tags of the five views that executeBindings updates.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.boxImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setCertificate(@Nullable CertificateInfo certificate) {
        this.certificate = certificate;
        synchronized (this) {
            // Bit 1 marks the certificate as changed. It is OR-ed in so a pending invalidateAll
            // bit survives.
            this.dirtyFlags |= 1L;
        }
        // Uses the id 4 that setVariable checks.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // The flags are read and reset under the lock, so a change made during this pass
            // schedules a new one.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CertificateInfo certificateInfo = this.certificate;
        String certificateName = null;
        int progress = 0;
        boolean isGold = false;
        int boxResId = 0;
        // Mask 3 means either the certificate was set or everything was invalidated. When neither
        // bit is set, no view is touched.
        if ((dirtyFlagsLocal & 3L) != 0) {
            if (certificateInfo != null) {
                progress = certificateInfo.getProgress();
                certificateName = certificateInfo.name();
            }
            // Compares by reference against the Gold and Bronze constants. A null certificate
            // matches neither.
            isGold = certificateInfo == CertificateInfo.Gold;
            boolean isNotBronze = certificateInfo != CertificateInfo.Bronze;
            if ((dirtyFlagsLocal & 3L) != 0) {
                dirtyFlagsLocal |= isGold ? 8L : 4L;
            }
            if ((dirtyFlagsLocal & 3L) != 0) {
                dirtyFlagsLocal |= isNotBronze ? 32L : 16L;
            }
            // Example: progress 100 counts as completed, while 99 does not.
            boolean isCompleted = progress >= 100;
            // Formats the s_certificate string with the certificate's name as the argument.
            String titleText2 = this.titleText.getResources().getString(StringResourceIds.s_certificate, certificateName);
            // 0 is View.VISIBLE and 8 is View.GONE. The right icon shows only for Gold, and the
            // left icon shows for every value except Bronze, including null.
            int rightIconVisibility = isGold ? 0 : 8;
            int leftIconVisibility = isNotBronze ? 0 : 8;
            int progress2 = progress;
            if ((dirtyFlagsLocal & 3L) != 0) {
                // Records the completion branch in bit 0x80 or 0x40, so only the matching box id
                // is fetched below.
                dirtyFlagsLocal |= isCompleted ? 0x80L : 0x40L;
            }
            // Only the box for the current completion state is looked up
            int completedBoxResId = 0;
            int defaultBoxResId = 0;
            // Example: progress 100 sets 0x80, so getBoxResId is read and defaultBoxResId stays 0.
            // Progress 40 sets 0x40 and reads getDefaultBoxResId instead.
            if ((dirtyFlagsLocal & 0x80L) != 0 && certificateInfo != null) {
                completedBoxResId = certificateInfo.getBoxResId();
            }
            if ((dirtyFlagsLocal & 0x40L) != 0 && certificateInfo != null) {
                defaultBoxResId = certificateInfo.getDefaultBoxResId();
            }
            // The same isCompleted test picks the one id that was actually fetched.
            boxResId = isCompleted ? completedBoxResId : defaultBoxResId;
            this.leftIcon.setVisibility(leftIconVisibility);
            this.rightIcon.setVisibility(rightIconVisibility);
            this.progressBar.setProgress(progress2);
            TextViewBindingAdapter.setText(this.titleText, titleText2);
            this.boxImage.setImageResource(boxResId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full refresh, and executeBindings handles it the same way as bit 1.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // A value that is not a CertificateInfo throws ClassCastException. Other ids return false.
        if (4 == variableId) {
            setCertificate((CertificateInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
