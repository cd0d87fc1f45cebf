/*
 * Binds the settings screen's two Boolean variables to view state. setActive stores into certified
 * and sets bit 0x2, setCompleted stores into active and sets bit 0x1, invalidateAll sets 0x4, and
 * each requests a rebind. executeBindings snapshots and clears the bits. It handles certified when
 * 0x2 or 0x4 is set and active when 0x1 or 0x4 is set, so changing one variable leaves the other's
 * views untouched. A null value counts as false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.resources.ViewIds;

public class SettingsBindingImpl extends SettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id go to slots 9 to 21 of the 22-slot array; the constructor reads slots
        // 0 to 8 for the root, the content layout and the other bound views.
        sViewsWithIds.put(ViewIds.btn_close, 9);
        sViewsWithIds.put(ViewIds.imageView10, 10);
        sViewsWithIds.put(ViewIds.textView2, 11);
        sViewsWithIds.put(ViewIds.imageView40, 12);
        sViewsWithIds.put(ViewIds.textView15, 13);
        sViewsWithIds.put(ViewIds.imageView42, 14);
        sViewsWithIds.put(ViewIds.textView19, 15);
        sViewsWithIds.put(ViewIds.imageView43, 16);
        sViewsWithIds.put(ViewIds.textView45, 17);
        sViewsWithIds.put(ViewIds.imageView44, 18);
        sViewsWithIds.put(ViewIds.textView46, 19);
        sViewsWithIds.put(ViewIds.textView51, 20);
        sViewsWithIds.put(ViewIds.textView49, 21);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final LinearLayout contentLayout;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22,
                sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot numbers, not declaration order; for example, labelThree comes from
        // slot 11 and labelSeven from slot 6.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (SwitchCompat) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (ImageView) bindings[5]
            , (RecyclerView) bindings[3]
            , (CircularProgressIndicator) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            );
        // Tags are cleared on the root and on each view that executeBindings writes to.
        this.certificateTitle.setTag(null);
        this.certificateSubtitle.setTag(null);
        this.enableSwitch.setTag(null);
        this.iconFifth.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.progressIndicator.setTag(null);
        this.labelSeven.setTag(null);
        setRootTag(root);
        // Sets 0x4, which lies in both masks, so the first pass applies both variables; while they
        // are still null, both read as false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableVersion) {
        return false;
    }

    @Override
    public void setActive(@Nullable Boolean certified) {
        this.certified = certified;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers registered on this binding hear of this change under id 18.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setCompleted(@Nullable Boolean active) {
        this.active = active;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during binding sets its bit again,
            // and the next pass picks it up.
            mDirtyFlags = 0;
        }
        Boolean active = this.active;
        Boolean certified = this.certified;
        int activeVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // safeUnbox maps null to false, so an unset active hides iconFifth and labelSeven.
                boolean activeBooleanTrue = ViewDataBinding.safeUnbox(active);
            if((dirtyFlags & 0x5L) != 0) {
                if(activeBooleanTrue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // INVISIBLE, not GONE, keeps the two views' space in the layout while they are
                // hidden.
                activeVisibility = activeBooleanTrue ? View.VISIBLE : View.INVISIBLE;
        }
        boolean certifiedBooleanTrue = false;
        int certifiedBooleanVisibleGone = 0;
        int certifiedBooleanGoneVisible = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // Example: certified true makes the title, subtitle and switch enabled and
                // clickable, shows contentLayout and recyclerView, and hides progressIndicator.
                // False or null disables those controls, hides the content and list, and shows the
                // indicator.
                certifiedBooleanTrue = ViewDataBinding.safeUnbox(certified);
            if((dirtyFlags & 0x6L) != 0) {
                if(certifiedBooleanTrue) {
                        dirtyFlags |= 0x150L;
                }
                else {
                        dirtyFlags |= 0xa8L;
                }
            }

                certifiedBooleanVisibleGone = certifiedBooleanTrue ? View.VISIBLE : View.GONE;
                certifiedBooleanGoneVisible = certifiedBooleanTrue ? View.GONE : View.VISIBLE;
        }

        // Clickable and enabled are set together, so the certificate controls neither react to
        // taps nor draw in their enabled state while certified is false.
        if ((dirtyFlags & 0x6L) != 0) {
            this.certificateTitle.setClickable(certifiedBooleanTrue);
            this.certificateTitle.setEnabled(certifiedBooleanTrue);
            this.certificateSubtitle.setClickable(certifiedBooleanTrue);
            this.certificateSubtitle.setEnabled(certifiedBooleanTrue);
            this.enableSwitch.setClickable(certifiedBooleanTrue);
            this.enableSwitch.setEnabled(certifiedBooleanTrue);
            this.contentLayout.setVisibility(certifiedBooleanVisibleGone);
            this.recyclerView.setVisibility(certifiedBooleanVisibleGone);
            this.progressIndicator.setVisibility(certifiedBooleanGoneVisible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconFifth.setVisibility(activeVisibility);
            this.labelSeven.setVisibility(activeVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (18 == variableId) {
            setActive((Boolean) variable);
        } else if (37 == variableId) {
            setCompleted((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
