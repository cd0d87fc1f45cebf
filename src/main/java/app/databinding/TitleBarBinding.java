/*
 * Declares a title bar binding that holds one title TextView and the shared MainViewModel.
 * setViewModel is left to a subclass, and getViewModel returns whatever that subclass last stored
 * in the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class TitleBarBinding extends androidx.databinding.ViewDataBinding {

    protected MainViewModel viewModel;

    @NonNull
    public final TextView titleText;

    protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
