/*
 * Holds the progress screen's two Lottie animation views and two text views; it declares no
 * bindable variables, so callers drive these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProgressLottieBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final LottieAnimationView animation;
  @NonNull
  public final LottieAnimationView progressAnimation;
  @NonNull
  public final TextView percentageText;
  @NonNull
  public final TextView titleText;

  /**
   * Order is animation, progressAnimation, percentageText, titleText, matching how the subclass
   * passes them.
   */
  protected ProgressLottieBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LottieAnimationView animation, LottieAnimationView progressAnimation, TextView percentageText
    , TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.progressAnimation = progressAnimation;
    this.percentageText = percentageText;
    this.titleText = titleText;
  }

}
