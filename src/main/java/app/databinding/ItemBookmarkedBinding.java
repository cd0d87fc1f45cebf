/*
 * Abstract holder for one bookmarked-section list row. It exposes the row's root, bookmark icon,
 * type icon and name text, plus the section and view model variables whose setters the concrete
 * binding implements. Its inflate helper takes a parent and an attach flag, as list rows need.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.model.Section;
import com.fenleno.coding.education.viewmodels.MainViewModel;

import app.resources.LayoutIds;

public abstract class ItemBookmarkedBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView bookmarkIcon;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    public final TextView sectionNameText;
    /**
     * The row's own section, which the concrete binding compares against the view model's selected
     * section.
     */
    @Nullable
    protected Section section;
    @Nullable
    protected MainViewModel viewModel;

    protected ItemBookmarkedBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView bookmarkIcon, ImageView typeIcon, TextView sectionNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bookmarkIcon = bookmarkIcon;
        this.typeIcon = typeIcon;
        this.sectionNameText = sectionNameText;
    }

    @NonNull
    public static ItemBookmarkedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Pass false for attachToRoot when the parent will add
        // the view itself, as a RecyclerView does.
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBookmarkedBinding inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemBookmarkedBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_bookmarked, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations store the value and request a rebind instead of updating views at once.
     */
    public abstract void setSection(@Nullable Section section);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
