/*
 * Abstract binding that holds one RecyclerView reference, set once by a subclass constructor;
 * RecyclerViewBindingImpl supplies it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected RecyclerViewBinding(Object bindingComponent, View dataComponentId, int recyclerView,
                                  RecyclerView recyclerViewBinding) {
        // The View parameter is passed on as the root, and the int as the base class's
        // observed-field count.
        super(bindingComponent, dataComponentId, recyclerView);
        this.recyclerView = recyclerViewBinding;
    }

}
