/*
 * Declares the main screen's seven views and the view model variable that MainBinding binds. The
 * subclass passes the views into the constructor by position and stores the view model through
 * setViewModel. getViewModel reads the view model back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenleno.coding.education.viewmodels.MainViewModel;

abstract public class MainBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so the subclass setter can store it and executeBindings can read its sections. It
     * is null until set.
     */
    protected MainViewModel viewModel;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView sectionList;
    @NonNull
    public final MaterialButton reviewCardButton;
    @NonNull
    public final TextView titleText;

    /**
     * Views are assigned by position, so this order must match the casts in MainBinding's super
     * call: delete icon, header icon, content layout, empty layout, list, button, title.
     */
    protected MainBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView deleteIcon, ImageView headerIcon, ConstraintLayout contentLayout, LinearLayout emptyLayout,
                              RecyclerView sectionList, MaterialButton reviewCardButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIcon = deleteIcon;
        this.headerIcon = headerIcon;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.sectionList = sectionList;
        this.reviewCardButton = reviewCardButton;
        this.titleText = titleText;
    }

    /**
     * The implementation stores the view model, sets dirty bit 4 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewmodel);

    @Nullable
    public MainViewModel getViewModel() {
        // Returns the last view model set, or null.
        return viewModel;
    }
}
