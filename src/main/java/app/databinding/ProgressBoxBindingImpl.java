/*
 * Binds a HomeworkLevel to a progress box: the indicator's progress, the title in valueText and
 * the count in labelText. Colours and the box background switch on whether progress is zero.
 * setProgressState stores the level, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings snapshots and clears both bits and, if either was set, recomputes every
 * value and applies it in one block. hasPendingBindings is true while any bit remains.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;
import progress.HomeworkLevel;

public class ProgressBoxBindingImpl extends ProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only decorImage is found by id, at slot 5 of the six-slot array.
        sViewsWithIds.put(ViewIds.imageView19, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    public ProgressBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    private ProgressBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (LinearProgressIndicator) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.boxImage.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progressIndicator.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Schedules a first pass with 0x2 set, so a box with no level still shows zeros and the
        // inactive style.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableVersion) {
        return false;
    }

    @Override
    public void setProgressState(@Nullable HomeworkLevel progressState) {
        this.progressState = progressState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the new level under id 8.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter running meanwhile is seen
            // by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeworkLevel progressState = this.progressState;
        int progressStateTitleResId = 0;
        int progressStateProgress = 0;
        String progressStateCountText = null;
        int progressIndicatorTrackColor = 0;
        int labelTextColor = 0;
        Drawable boxImageBackground = null;
        int valueTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                int progressStateCount = 0;

                // A null level leaves the count, title id and progress at 0, so labelText shows
                // "0", valueText is cleared and the box is drawn inactive.
                if (progressState != null) {
                    progressStateCount = progressState.getCount();
                    progressStateTitleResId = progressState.getTitleResId();
                    progressStateProgress = progressState.getProgress();
                }

                // For example, a count of 4 shows as "4".
                progressStateCountText = String.valueOf(progressStateCount);

                // without any progress the box is drawn as inactive
                boolean progressStateIsEmpty = progressStateProgress == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(progressStateIsEmpty) {
                        dirtyFlags |= 0x2a8L;
                }
                else {
                        dirtyFlags |= 0x154L;
                }
            }

                // Example: progress 0 gives a color_inactive track, secondary_color label and
                // value text, and btn_box_unselected. Progress 40 gives color_track, a
                // bright_green label, a white value and btn_box_selected.
                progressIndicatorTrackColor = ViewDataBinding.getColorFromResource(progressIndicator, progressStateIsEmpty ? ColorResources.color_inactive : ColorResources.color_track);
                labelTextColor = ViewDataBinding.getColorFromResource(labelText, progressStateIsEmpty ? ColorResources.secondary_color : ColorResources.bright_green);
                boxImageBackground = AppCompatResources.getDrawable(boxImage.getContext(), progressStateIsEmpty ? DrawableResources.btn_box_unselected : DrawableResources.btn_box_selected);
                valueTextColor = ViewDataBinding.getColorFromResource(valueText, progressStateIsEmpty ? ColorResources.secondary_color : ColorResources.white);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.boxImage, boxImageBackground);
            this.progressIndicator.setProgress(progressStateProgress);
            this.progressIndicator.setTrackColor(progressIndicatorTrackColor);
            // A zero title id means there is no title, so the text is set to null rather than
            // passed to setText(int), which treats its argument as a resource id.
            if (progressStateTitleResId != 0) {
                this.valueText.setText(progressStateTitleResId);
            } else {
                this.valueText.setText(null);
            }
            this.valueText.setTextColor(valueTextColor);
            // The count reaches labelText through the binding adapter, which skips the update when
            // the text is unchanged.
            TextViewBindingAdapter.setText(this.labelText, progressStateCountText);
            this.labelText.setTextColor(labelTextColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (8 == variableId) {
            setProgressState((HomeworkLevel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
