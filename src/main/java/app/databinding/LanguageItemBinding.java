/*
 * Abstract binding for a language choice row. It keeps final references to the row's views and to
 * the two variables, a LanguageOption and a MainViewModel, that the implementation reads when it
 * binds. Subclasses supply the views through the constructor and implement the two setters, which
 * store into the protected fields the getters return.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.ui.home.language.LanguageOption;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class LanguageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView checkImage;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView radioImage;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The implementation stores the value in viewModel and schedules a rebind; the view model's
     * language selection decides whether this row is highlighted.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    public abstract void setLanguage(@Nullable LanguageOption language);

    protected LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , ImageView checkImage
        , ImageView iconImage
        , ImageView radioImage
        , LinearLayout containerLayout
        , TextView titleText
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.checkImage = checkImage;
        this.iconImage = iconImage;
        this.radioImage = radioImage;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Set only by the setters. getLanguage and getViewModel return these fields as they stand,
     * which is null until a setter runs.
     */
    protected MainViewModel viewModel;

    protected LanguageOption language;

    @Nullable
    public LanguageOption getLanguage() {
        return language;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
