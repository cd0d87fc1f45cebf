/*
 * Abstract data-binding holder whose only exposed view is a FragmentContainerView, passed in by
 * the concrete binding's constructor along with the usual ViewDataBinding arguments.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBindingBase extends ViewDataBinding {

    public @NonNull final FragmentContainerView fragmentContainer;
    protected FragmentContainerBindingBase(Object bindingComponent, View root, int localFieldCount
        , FragmentContainerView fragmentContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

}
