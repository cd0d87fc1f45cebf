/*
 * Binds one onboarding page made of a title, text, bottom text and an animation, driven by a
 * single Onboarding1 value that the subclass applies in setOnboarding. The static inflate pair
 * creates the binding from the first onboarding page layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.fenleno.coding.education.ui.onboarding.firstsession.Onboarding1;

import app.resources.LayoutIds;

public abstract class OnboardingPageBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final TextView bottomText;
  @NonNull
  public final TextView text;
  @NonNull
  public final LottieAnimationView pageAnimation;
  @NonNull
  public final TextView title;

  // variables
  protected Onboarding1 onboarding;

  // Methods
  public abstract void setOnboarding(@Nullable Onboarding1 Onboarding);
  /**
   * Views come in the order bottom text, text, animation, title, which is how the subclass passes
   * them.
   */
  protected OnboardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView bottomText, TextView text, LottieAnimationView pageAnimation, TextView title
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.text = text;
    this.pageAnimation = pageAnimation;
    this.title = title;
  }

  @NonNull
  public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
      ,  boolean attachToParent) {
    // Uses DataBindingUtil's app-wide default component, null if none was set.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
      ,  boolean attachToParent, @Nullable Object bindingComponent) {
    // The layout id must belong to a layout bound to this class, since the result is cast to it.
    return inflateInternal(inflater, LayoutIds.fragment_onb_page_1, parent, attachToParent, bindingComponent);
  }
}
