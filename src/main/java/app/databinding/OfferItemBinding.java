/*
 * Binds an offer row whose views are passed up to LessonListItemBinding; two Boolean variables
 * drive the title's visibility and the container's background drawable. Each of those setters
 * stores its value, sets its dirty bit and requests a rebind. executeBindings takes and clears the
 * bits, then updates only the views whose bit, or the full-rebind bit 0x10, is set. The lesson and
 * lesson-list setters only store their values and never trigger a rebind. onFieldChange ignores
 * every field, since nothing is observed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.DrawableResources;
import app.resources.ViewIds;
import subscription.ProductItem;

import java.util.List;

public class OfferItemBinding extends LessonListItemBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Maps view ids to slots in the 10-entry bindings array; slots 0 to 2 are not listed and
        // are found by their layout tags instead.
        viewIdMap.put(ViewIds.offer_weekly_name, 3);
        viewIdMap.put(ViewIds.offer_name, 4);
        viewIdMap.put(ViewIds.offer_price, 5);
        viewIdMap.put(ViewIds.view2, 6);
        viewIdMap.put(ViewIds.view, 7);
        viewIdMap.put(ViewIds.offer_weekly_price, 8);
        viewIdMap.put(ViewIds.offer_per_week, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // Pending changes: 0x2 checked, 0x8 expanded, 0x10 full rebind
    private long dirtyFlags = -1L;

    public OfferItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.expanded = checked;
        // Bit 0x2 selects the visibility step in executeBindings.
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 3 is the id that setVariable maps back to this setter.
        super.notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLesson(@Nullable ProductItem lesson) {
        this.lesson = lesson;
    }
    @Override
    public void setLessons(@Nullable List<ProductItem> lessons) {
        this.lessons = lessons;
    }

    @Override
    public void setExpanded(@Nullable Boolean expanded) {
        this.checked = expanded;
        synchronized (this) {
            // Bit 0x8 selects the background step in executeBindings.
            dirtyFlags |= 8;
        }
        super.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // setChecked writes the field read here as checked, and setExpanded writes the one read as
        // expanded. As a result checked ends in the title's visibility and expanded in the
        // container background.
        Boolean checked = expanded;
        Boolean expanded = this.checked;
        int titleCheckedBooleanTrueIntegerVISIBLEIntegerINVISIBLERootIntegerExpanded = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxExpanded = false;
        Drawable androidxDatabindingViewDataBindingSafeUnboxExpanded1 = null;

        // 0x12 is the checked bit plus the full-rebind bit. safeUnbox turns a null Boolean into
        // false, so an unset value hides the title as INVISIBLE, which keeps its space in the
        // layout.
        if ((dirtyFlags & 0x12L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxChecked = ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x12L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxChecked) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            titleCheckedBooleanTrueIntegerVISIBLEIntegerINVISIBLERootIntegerExpanded = androidxDatabindingViewDataBindingSafeUnboxChecked ? View.VISIBLE : View.INVISIBLE;
        }
        // 0x18 is the expanded bit plus the full-rebind bit, and a null value unboxes to false and
        // picks the unselected background. For example, after setExpanded(true) alone only bit 0x8
        // is set, so the title is untouched and the selected background is loaded.
        if ((dirtyFlags & 0x18L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x18L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxExpanded) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxExpanded1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), androidxDatabindingViewDataBindingSafeUnboxExpanded ? DrawableResources.subs_bg_offer_selected : DrawableResources.subs_bg_offer_unselected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleText.setVisibility(titleCheckedBooleanTrueIntegerVISIBLEIntegerINVISIBLERootIntegerExpanded);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidxDatabindingViewDataBindingSafeUnboxExpanded1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x10 is needed because both masks include it, so the next pass sets visibility
            // and background from the current values.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[5], (FrameLayout) bindings[1],
                (TextView) bindings[3], (TextView) bindings[8], (View) bindings[7], (View) bindings[6]);
        // Slot 0 is the root. Clearing the tags of the root and the bound views removes the layout
        // tags used for lookup.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        if (3 == variableId) {
            setChecked((Boolean) variable);
        } else if (32 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
