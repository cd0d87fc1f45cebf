/*
 * Binding for the settings screen. mapBindings collects the root, seven views in slots 1 to 7, and
 * one row per SettingsMenuItem value from slot 8 on. The constructor passes slots 1 to 7 to the
 * base and clears their tags. It also gives each row a click listener that reads mListener only
 * when tapped. As a result, a handler set later through setListener still gets clicks, and a tap
 * with no handler does nothing. There are no data expressions, so executeBindings only clears the
 * flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.ui.settings.SettingsFragment;

import options.SettingsMenuItem;

/**
 * The settings screen: seven tagged views after the root, one row per menu item after them, and
 * the menu handler variable, which each row hands its item to when tapped.
 */
public class FragmentSettingsBinding extends SettingsFragmentBinding {

    private long dirtyFlags = -1L;

    public FragmentSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 1 root, 7 views and one slot per menu item; with 5 items that is 13.
        // No includes or ids map are passed, so only tagged views are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8 + SettingsMenuItem.values().length, null, null));
    }

    private FragmentSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
                (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (TextView) bindings[7]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the tags inflation left on the views, so only the binding refers to them.
        this.accountLayout.setTag(null);
        this.soundLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.logoutLayout.setTag(null);
        this.rateLayout.setTag(null);
        this.feedbackLayout.setTag(null);
        this.versionText.setTag(null);
        // Slots 8 on are the rows, in the order of SettingsMenuItem.
        for (SettingsMenuItem item : SettingsMenuItem.values()) {
            // Rows are matched to items by position: the item with ordinal k takes slot 8 + k, so
            // ordinal 0 is slot 8.
            View row = (View) bindings[8 + item.ordinal()];
            row.setTag(null);
            row.setOnClickListener(v -> {
                // Read into a local once, so the null check and the call see the same handler.
                SettingsFragment.MenuHandler listener = mListener;
                if (listener != null) {
                    listener.onMenuItemClick(item);
                }
            });
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListener(@Nullable SettingsFragment.MenuHandler listener) {
        // No rebind is needed, because the row listeners read the field at tap time.
        this.mListener = listener;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no include, only this binding's own flag counts.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here beyond clearing the flag.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
