/*
 * Abstract binding for a section list item. It holds the item's nine views plus a Section and a
 * MainViewModel, and a concrete subclass implements the two setters to store them and schedule a
 * rebind. The static inflate methods inflate the item_section layout through the data binding
 * runtime and return the binding it creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.Section;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class SectionItemBinding extends ViewDataBinding {

    /**
     * Only stores the views. The subclass that calls this constructor decides which view slot each
     * one comes from.
     */
    protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ImageView checkIcon
        , LinearProgressIndicator progressBar
        , ImageView lockIcon
        , ImageView statusIcon
        , ImageView arrowIcon
        , TextView titleText
        , TextView subtitleText
        , LinearLayout itemLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.checkIcon = checkIcon;
        this.progressBar = progressBar;
        this.lockIcon = lockIcon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemLayout = itemLayout;
    }

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final ImageView lockIcon;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout itemLayout;

    /**
     * Both variables start null and change only through their abstract setters. The getters return
     * them as last set.
     */
    protected Section section;

    protected MainViewModel viewModel;

    public abstract void setSection(@Nullable Section section);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @NonNull
    public static SectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null,
        // and otherwise behaves like the four-argument version.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on item_section being a data binding layout whose generated binding
        // extends this class. attachToRoot has the usual LayoutInflater meaning.
        return (SectionItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_section, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public Section getSection() {
        return section;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
