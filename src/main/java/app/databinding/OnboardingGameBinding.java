/*
 * Binds the onboarding game page. The constructor stores eleven views once, and four variables (a
 * game, a selected index, a click handler and an OnboardingViewModel) are set through abstract
 * setters that a subclass implements. The static inflate pair builds a binding from the game page
 * layout, with the three-argument form passing the default binding component to the four-argument
 * one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGame;
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingGameFragment.StepClickHandler;

import viewmodel.OnboardingViewModel;
import app.resources.LayoutIds;

public abstract class OnboardingGameBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final TextView textOne;
  @NonNull
  public final TextView textTwo;
  @NonNull
  public final TextView textThree;
  @NonNull
  public final TextView textFour;
  @NonNull
  public final TextView textFive;
  @NonNull
  public final TextView textSix;
  @NonNull
  public final TextView textSeven;
  @NonNull
  public final LinearLayout optionsLayout;
  @NonNull
  public final ImageView gameIcon;
  @NonNull
  public final TextView gameLabel;
  @NonNull
  public final View divider;

  // variables
  protected OnboardingGame game;
  /**
   * Boxed, so null can be held apart from index 0.
   */
  protected Integer selectedIndex;
  /**
   * Filled by setClickHandler; unlike the other three variables it has no getter here.
   */
  protected StepClickHandler gameStep;
  protected OnboardingViewModel gameState;

  // Methods
  public abstract void setGame(@Nullable OnboardingGame Game);
  public abstract void setSelectedIndex(@Nullable Integer SelectedIndex);
  public abstract void setClickHandler(@Nullable StepClickHandler clickHandler);
  public abstract void setGameState(@Nullable OnboardingViewModel GameState);
  /**
   * Text views arrive in order one to seven, then the options layout, icon, label and divider;
   * positions must match what the subclass passes.
   */
  protected OnboardingGameBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive
    , TextView textSix, TextView textSeven, LinearLayout optionsLayout, ImageView gameIcon
    , TextView gameLabel, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.optionsLayout = optionsLayout;
    this.gameIcon = gameIcon;
    this.gameLabel = gameLabel;
    this.divider = divider;
  }

  @NonNull
  public static OnboardingGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
      ,  boolean attachToParent) {
    // DataBindingUtil supplies the component set app-wide, which is null when none was registered.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
      ,  boolean attachToParent, @Nullable Object bindingComponent) {
    // inflateInternal casts the inflated binding to this type, so the layout id must be one bound
    // to this class.
    return inflateInternal(inflater, LayoutIds.fragment_onb_page_game, parent, attachToParent, bindingComponent);
  }

  /**
   * Each getter returns the field as the subclass last stored it, null before that.
   */
  @Nullable
  public OnboardingViewModel getGameState() {
      return gameState;
  }

  @Nullable
  public Integer getSelectedIndex() {
      return selectedIndex;
  }

  @Nullable
  public OnboardingGame getGame() {
      return game;
  }
}
