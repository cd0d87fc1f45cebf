/*
 * Binds a CertificateInfo to a level card. executeBindings reads progress, level, point range,
 * name and three resource ids from the certificate, formats three strings, and writes text,
 * backgrounds, icon, progress and container visibility whenever bit 1 (setCertificate) or bit 2
 * (invalidateAll) is set. A null certificate leaves every number and resource at 0 and the name
 * null.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.CertificateInfo;

import kotlin.ranges.IntProgression;

public class LevelCardBinding extends LevelCardBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Only slots 8 to 10 come from ids. Slots 1 to 7 are the views this binding updates.
        viewIdMap.put(ViewIds.imageView28, 8);
        viewIdMap.put(ViewIds.goCertificateTextV, 9);
        viewIdMap.put(ViewIds.imageView29, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout pointsLayout;
    private long dirtyFlags = -1L;

    public LevelCardBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        // The array has eleven slots: the root at 0 plus ten views.
        this(root, view, ViewDataBinding.mapBindings(root, view, 11, includes, viewIdMap));
    }

    private LevelCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order. For example, slot 7 is the container and slot
        // 2 is bgLabel.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (LinearProgressIndicator) bindings[3]
                , (TextView) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
        );
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.levelIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Kept here rather than in the base class, because only executeBindings needs it, to set
        // its background.
        this.pointsLayout = (LinearLayout) bindings[1];
        this.pointsLayout.setTag(null);
        this.levelText.setTag(null);
        this.pointsText.setTag(null);
        this.bgLabel.setTag(null);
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
            // OR-ing keeps a pending invalidateAll bit.
            this.dirtyFlags |= 1L;
        }
        // 4 matches the id that setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        int container2 = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a concurrent setter triggers a new
            // pass.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CertificateInfo certificateInfo = this.certificate;
        int progress = 0;
        String certificateName = null;
        String levelText2 = null;
        String pointText = null;
        String certificateText = null;
        int level = 0;
        int levelIconRes = 0;
        int pointBackground = 0;
        int levelBackground = 0;
        // Mask 3 is bit 1 from setCertificate together with bit 2 from invalidateAll.
        if ((dirtyFlagsLocal & 3L) != 0) {
            if (certificateInfo != null) {
                progress = certificateInfo.getProgress();
            }
            if (certificateInfo != null) {
                level = certificateInfo.getLevel();
            }
            if (certificateInfo != null) {
                levelBackground = certificateInfo.getBgResId();
            }
            if (certificateInfo != null) {
                levelIconRes = certificateInfo.getLevelIconResId();
            }
            if (certificateInfo != null) {
                pointBackground = certificateInfo.getBgTextResId();
            }
            // The range is null when there is no certificate, and the points text then uses 0.
            IntProgression pointRange = certificateInfo != null ? certificateInfo.getPointRange() : null;
            if (certificateInfo != null) {
                certificateName = certificateInfo.name();
            }
            // Example: progress 100 or more counts as completed.
            boolean isCompleted = progress >= 100;
            // The level, the certificate name and the minimum points are each substituted into
            // their own string resource.
            levelText2 = this.levelText.getResources().getString(StringResourceIds.at_least_level_d, level);
            certificateText = this.bgLabel.getResources().getString(StringResourceIds.s_certificate, certificateName);
            if ((dirtyFlagsLocal & 3L) != 0) {
                dirtyFlagsLocal |= isCompleted ? 8L : 4L;
            }
            // Uses the first value of the range. For example, a range starting at 100 gives 100.
            int pointsRequired = pointRange != null ? pointRange.getFirst() : 0;
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an incomplete certificate hides the
            // container but keeps its space in the layout.
            container2 = isCompleted ? 0 : 4;
            pointText = this.pointsText.getResources().getString(StringResourceIds.earning_at_least_d_points, pointsRequired);
        }
        // The same mask test guards the writes, so an empty flag set leaves the views unchanged.
        if ((dirtyFlagsLocal & 3L) != 0) {
            this.container.setVisibility(container2);
            this.progressBar.setProgress(progress);
            this.levelIcon.setImageResource(levelIconRes);
            // The points layout takes getBgResId, while bgLabel below takes getBgTextResId.
            this.pointsLayout.setBackgroundResource(levelBackground);
            TextViewBindingAdapter.setText(this.levelText, levelText2);
            TextViewBindingAdapter.setText(this.pointsText, pointText);
            this.bgLabel.setBackgroundResource(pointBackground);
            TextViewBindingAdapter.setText(this.bgLabel, certificateText);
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
            // Overwriting with bit 2 is harmless, because executeBindings treats bits 1 and 2 the
            // same.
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
