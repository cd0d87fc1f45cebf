/*
 * Declares the typed views of the main screen layout, including a nested PhotoZoomBinding for the
 * toolbar, and two bindable variables, showEmpty and viewModel. The constructor only stores the
 * views it is given. A subclass implements the setters, and the getters return whatever was last
 * stored, which is null until a setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds the binding object of an included layout rather than a single view, so the toolbar's
     * own views are reached through it.
     */
    @NonNull
    public final PhotoZoomBinding toolbar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    /**
     * Boxed, so it can be null as well as true or false; getShowEmpty returns it unchanged.
     */
    protected Boolean showEmpty;

    protected MainViewModel viewModel;

    /**
     * Each view parameter is stored in the field of the same name; localFieldCount goes straight
     * to ViewDataBinding.
     */
    protected MainScreenBinding(Object bindingComponent, View root, int localFieldCount,
            TextView emptyText, LinearLayout contentLayout, PhotoZoomBinding toolbar,
            TextView titleText, RecyclerView recyclerView, ScrollView scrollView,
            TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    @Nullable
    public Boolean getShowEmpty() {
        return showEmpty;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
