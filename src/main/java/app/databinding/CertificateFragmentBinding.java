/*
 * Binds a CertificateInfo to the certificate dialog layout. setCertificate sets bit 1 and requests
 * a rebind, and invalidateAll sets bit 2. executeBindings reads and clears these flags under the
 * lock, then applies the certificate's background resources to the title, root and footer views.
 * With a null certificate all three receive resource id 0, which View.setBackgroundResource treats
 * as removing the background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ViewIds;

import com.fenleno.coding.education.model.CertificateInfo;
import com.rajat.pdfviewer.PdfRendererView;

public class CertificateFragmentBinding extends CertificateFragmentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.closeBtn, 3);
        viewIdMap.put(ViewIds.pdfView, 4);
        viewIdMap.put(ViewIds.buttonsLayout, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CertificateFragmentBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        // The array has six slots: the root at 0, footer at 1, title at 2, close button at 3, PDF
        // view at 4 and buttons layout at 5.
        this(root, view, ViewDataBinding.mapBindings(root, view, 6, includes, viewIdMap));
    }

    private CertificateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order: buttons layout, close button, title, PDF
        // view, footer. The 0 means no observed local fields.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (PdfRendererView) bindings[4]
                , (TextView) bindings[1]
        );
        // Clears the tags of the views this binding writes to, alongside the root's tag, before
        // the binding is attached to the root.
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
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
            // Bit 1 records a certificate change. It is OR-ed in so that a pending invalidateAll
            // bit is kept.
            this.dirtyFlags |= 1L;
        }
        // 4 is the same id that setVariable accepts for the certificate.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        int certificateDialogRes = 0;
        int certificateBackgroundRes = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so a setter running during the
            // bind sets fresh bits and triggers another pass.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CertificateInfo certificateInfo = this.certificate;
        // Mask 3 covers bit 1 from setCertificate and bit 2 from invalidateAll. For example, flags
        // of 2 right after construction still apply the backgrounds.
        if ((dirtyFlagsLocal & 3L) != 0 && certificateInfo != null) {
            certificateDialogRes = certificateInfo.getDialogBgResId();
            certificateBackgroundRes = certificateInfo.getBgTextResId();
        }
        if ((dirtyFlagsLocal & 3L) != 0) {
            // The title and footer share getBgTextResId, while the root layout uses
            // getDialogBgResId.
            this.titleText.setBackgroundResource(certificateBackgroundRes);
            this.rootLayout.setBackgroundResource(certificateDialogRes);
            this.footerText.setBackgroundResource(certificateBackgroundRes);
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
            // Assigning overwrites bit 1, but executeBindings treats bits 1 and 2 the same under
            // mask 3, so no update is lost.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // A value of another type throws ClassCastException. Any id other than 4 leaves the
        // binding unchanged and returns false.
        if (4 == variableId) {
            setCertificate((CertificateInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
