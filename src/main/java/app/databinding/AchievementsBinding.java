/*
 * Binds the achievements layout, which takes no variables. The constructor maps the layout's views
 * into a six-slot array, hands five of them to the base class and keeps the root layout itself.
 * Since no data is bound, executeBindings only clears the dirty flag, and invalidateAll and
 * hasPendingBindings just set and test that flag.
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
import androidx.viewpager2.widget.ViewPager2;

import app.resources.ViewIds;

import com.google.android.material.tabs.TabLayout;

public class AchievementsBinding extends AchievementsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.closeBtn, 1);
        viewIdMap.put(ViewIds.imageView2, 2);
        viewIdMap.put(ViewIds.achievementTextV, 3);
        viewIdMap.put(ViewIds.tabLayout, 4);
        viewIdMap.put(ViewIds.viewPager2, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll runs. A value of 0
     * means no bind is pending.
     */
    private long dirtyFlags = -1L;

    public AchievementsBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        // The array has six slots: the root at 0 plus the five mapped ids at 1 to 5.
        this(root, view, ViewDataBinding.mapBindings(root, view, 6, includes, viewIdMap));
    }

    private AchievementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers, so slot 3
        // (the text view) comes first. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TabLayout) bindings[4]
                , (ViewPager2) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered here, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pending bind only resets the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a bind as pending. requestRebind then schedules
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
