/*
 * Abstract data-binding holder for a layout with a title text, a RecyclerView and a footer text,
 * all handed in by the subclass constructor and exposed as final public fields. Subclasses
 * implement setViewModel and keep the model in the shared protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class ContentBindingBase extends ViewDataBinding {

    public @NonNull final TextView title;
    public @NonNull final RecyclerView recyclerView;
    public @NonNull final TextView footer;
    /**
     * Written by the subclass setter; getViewModel returns it unchanged, and it is null until the
     * setter runs.
     */
    protected MainViewModel viewModel;
    protected ContentBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView title, RecyclerView recyclerView, TextView footer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
