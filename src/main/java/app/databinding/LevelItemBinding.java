/*
 * Declares the binding for one level row: six views, the row's level, a completed flag and the
 * shared MainViewModel. LevelItemBindingImpl below supplies the views from the inflated layout and
 * implements the three setters. Each setter marks its part of the row as dirty for the next
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.Level;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class LevelItemBinding extends androidx.databinding.ViewDataBinding {

    protected Level level;
    protected Boolean completed;
    protected MainViewModel viewModel;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView checkMark;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearProgressIndicator progressBar;

    /**
     * Stores the views as passed; the subclass picks which mapped view fills each parameter.
     */
    protected LevelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView icon,
                               ImageView checkMark,
                               TextView titleText,
                               TextView levelText,
                               TextView subtitleText,
                               LinearProgressIndicator progressBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.icon = icon;
        this.checkMark = checkMark;
        this.titleText = titleText;
        this.levelText = levelText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
    }

    /**
     * In LevelItemBindingImpl, each setter stores the value, sets its own dirty bit and requests a
     * rebind.
     */
    public abstract void setLevel(@Nullable Level level);

    public abstract void setCompleted(@Nullable Boolean completed);

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
