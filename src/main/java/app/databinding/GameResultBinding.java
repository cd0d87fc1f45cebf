/*
 * Holds typed references to the views of the game-result onboarding page: a Lottie animation,
 * three images and a title. It also declares two layout variables, a game result and a visible
 * flag, whose setters a subclass implements. Callers create it through inflate, which passes the
 * page layout id to the data binding library; the library builds the concrete binding. Callers
 * then set the variables to drive what the views show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameResult;

import app.resources.LayoutIds;

public abstract class GameResultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final TextView titleText;
    // variables
    protected OnboardingGameResult mGameResult;
    /**
     * Holds the last value passed to setVisible; unlike mGameResult, it has no getter here.
     */
    protected Boolean mVisible;

    protected GameResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView, ImageView firstImage, ImageView secondImage,
        ImageView thirdImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    public abstract void setGameResult(@Nullable OnboardingGameResult gameResult);

    @NonNull
    public static GameResultBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, so this overload is the usual entry point.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameResultBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the game-result page layout into root, attaching it only when
        // attachToRoot is true, and returns the binding the library creates for it; the cast
        // narrows that result to this type.
        return ((GameResultBinding)ViewDataBinding
                .<GameResultBinding>inflateInternal(inflater, LayoutIds.fragment_onb_page_game_result, root, attachToRoot, bindingComponent));
    }

    @Nullable
    public OnboardingGameResult getGameResult() {
        // Returns whatever setGameResult last stored, or null before any call.
        return mGameResult;
    }
}
