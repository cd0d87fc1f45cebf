/*
 * Abstract holder exposing one RecyclerView, passed in by the concrete binding together with the
 * component, root and observable slot count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBindingBase extends ViewDataBinding {

    public @NonNull final RecyclerView recyclerView;
    protected RecyclerContainerBindingBase(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
