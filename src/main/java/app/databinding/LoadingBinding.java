/*
 * Holds typed references to the views of the onboarding loading page: four text views for title,
 * date, time and status, plus a Lottie animation view. It declares no layout variables, so a
 * caller only inflates it and reads the view fields. inflate passes the loading page layout id to
 * the data binding library, which creates the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.LayoutIds;

public abstract class LoadingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LottieAnimationView lottieAnimationV;
    @NonNull
    public final TextView titleText;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dateText, TextView timeText, TextView statusText,
        LottieAnimationView lottieAnimationV, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.lottieAnimationV = lottieAnimationV;
        this.titleText = titleText;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the loading page layout into root, attaching it only when attachToRoot is true,
        // and casts the library's result to this type.
        return ((LoadingBinding)ViewDataBinding
                .<LoadingBinding>inflateInternal(inflater, LayoutIds.fragment_onb_page_loading, root, attachToRoot, bindingComponent));
    }

}
