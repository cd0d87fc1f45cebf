/*
 * Abstract holder for the level-up dialog's views and its MainViewModel variable. Static inflate
 * methods create the dialog_level_up layout and return its binding. The constructor stores the six
 * view references a subclass takes from its mapped view array. setViewModel is left to the
 * subclass, which also fills mViewModel for getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.fenleno.coding.education.viewmodels.MainViewModel;

import app.resources.LayoutIds;

public abstract class LevelUpDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * Null until the subclass's setViewModel runs.
   */
  protected MainViewModel mViewModel;

  protected LevelUpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton continueButton, ImageView levelIcon, LinearLayout linearLayout7,
      LottieAnimationView lottieAnim, TextView textView28, TextView textView29) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.levelIcon = levelIcon;
    this.linearLayout7 = linearLayout7;
    this.lottieAnim = lottieAnim;
    this.textView28 = textView28;
    this.textView29 = textView29;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static LevelUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LevelUpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller decides where the dialog root goes.
    return ViewDataBinding.<LevelUpDialogBinding>inflateInternal(inflater, LayoutIds.dialog_level_up, null, false, component);
  }

  @Nullable
  public MainViewModel getViewModel() {
      return mViewModel;
  }
}
