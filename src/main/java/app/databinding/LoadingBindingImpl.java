/*
 * Concrete binding for the loading page; its only work is applying fixed light-theme text colors
 * and a background. With no variables and no observed fields, the only bit that ever gets set is
 * 0b1 from invalidateAll. As a result, executeBindings paints the views right after construction
 * and again only after a later invalidateAll call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;

import androidx.appcompat.content.res.AppCompatResources;

import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.ViewIds;

public class LoadingBindingImpl extends LoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the animation is looked up by id, in slot 5; the root and the four text views in
        // slots 0 to 4 come from binding tags.
        sViewsWithIds.put(ViewIds.lottieAnimationV, 5);
    }
    // pending rebind flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order: 0 is the root LinearLayout, 1 titleText, 2 dateText, 3 timeText, 4
        // statusText and 5 the animation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4],
                (LottieAnimationView) bindings[5], (TextView) bindings[1]);
        // views

        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Schedules the single binding pass that applies the colors and background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0b1L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The field is cleared with the snapshot, so a pass with no invalidation since the
            // last one changes nothing.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0b1L) != 0) {

            // getColorFromResource resolves the color through each view's own context. Date, time
            // and status share one color resource, while the title uses another.
            this.dateText.setTextColor(getColorFromResource(dateText, ColorResources.onboarding_loading_date_light));
            this.timeText.setTextColor(getColorFromResource(timeText, ColorResources.onboarding_loading_date_light));
            this.statusText.setTextColor(getColorFromResource(statusText, ColorResources.onboarding_loading_date_light));
            // The background drawable is loaded with the root's context and applied through the
            // library's view adapter.
            ViewBindingAdapter.setBackground(this.mboundView0, AppCompatResources.getDrawable(mboundView0.getContext(), DrawableResources.bg_onboarding_light));
            this.titleText.setTextColor(getColorFromResource(titleText, ColorResources.onboarding_light_title));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
