/*
 * Concrete binding for the video page, which shows or hides one LinearLayout according to the
 * visible flag. setVisible stores the flag, sets bit 0b1 and asks for a rebind, while
 * invalidateAll sets bit 0b10. executeBindings snapshots and clears those bits and, if either was
 * set, applies the visibility.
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
import androidx.media3.ui.PlayerView;

import app.resources.ViewIds;

@SuppressWarnings("unchecked")
public class VideoBindingImpl extends VideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id: the player view, the back button passed as image, and the
        // lecture title passed as titleText. Slots 0 and 1, the root and the LinearLayout, come
        // from binding tags.
        sViewsWithIds.put(ViewIds.video_view, 2);
        sViewsWithIds.put(ViewIds.backButton, 3);
        sViewsWithIds.put(ViewIds.lectureTitle, 4);
    }
    // pending rebind flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public VideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the LinearLayout and the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so only the setter and invalidateAll cause
        // rebinds.
        super(bindingComponent, root, 0
                // views
                , (ImageView) bindings[3], (TextView) bindings[4], (PlayerView) bindings[2]);
        // views

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The LinearLayout in slot 1 has no public field; it is the view whose visibility this
        // binding controls.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass applies the visibility, which stays
        // GONE until setVisible(true).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0b10L;
        }

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        switch (fieldId) {
        }
        return false;
    }
        @Override
    public void setVisible(@Nullable Boolean _visible) {
        this.mVisible = _visible;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        // Id 42 is the same id that setVariable maps back to setVisible.
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean visible = this.mVisible;
        boolean visibleBoolean0 = false;
        int visibleViewVISIBLEViewGONE = 0;

        // safeUnbox treats null as false. For example, null or false gives GONE, and true gives
        // VISIBLE.
        if ((dirtyFlags & 0b11L) != 0) {


                // read safeUnbox(visible)
                visibleBoolean0 = safeUnbox(visible);
            if((dirtyFlags & 0b11L) != 0) {
                if(visibleBoolean0) {
                        dirtyFlags |= 0b1000L;
                }
                else {
                        dirtyFlags |= 0b100L;
                }
            }
                // read safeUnbox(visible) ? View.VISIBLE : View.GONE
                visibleViewVISIBLEViewGONE = ((safeUnbox(visible)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0b11L) != 0) {

            this.mboundView1.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Only id 42 is accepted; any other id returns false.
        if (42 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
