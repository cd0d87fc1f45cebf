/*
 * Holds the main screen's views and bindable values for a concrete subclass to fill in. The
 * protected constructor receives every view once and stores it in a public final field, so callers
 * reach the views directly afterwards. The view model and seven nullable Boolean display flags
 * live in protected fields that the abstract setters are left to assign and apply to the views,
 * and only the view model has a getter here. Rebind scheduling and dirty tracking come from
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.fenleno.coding.education.viewmodels.MainViewModel;

/**
 * Abstract, so instances come from a subclass that implements all eight setters; the superclass
 * supplies the rebind machinery those setters rely on.
 */
public abstract class MainActivityBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView nextButton;
  @NonNull
  public final FrameLayout fragmentFrame;
  @NonNull
  public final LinearLayout navContainer;
  @NonNull
  public final LinearLayout bottomBar;
  @NonNull
  public final ImageView menuIcon;
  @NonNull
  public final ImageView helpIcon;
  @NonNull
  public final ImageView closeIcon;
  @NonNull
  public final LinearLayout leftPanel;
  @NonNull
  public final LinearLayout rightPanel;
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final LottieAnimationView introAnimation;
  @NonNull
  public final LottieAnimationView celebrationAnimation;
  @NonNull
  public final FragmentContainerView fragmentContainer;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LinearLayout headerBar;
  @NonNull
  public final ImageView playIcon;
  @NonNull
  public final LinearLayout footerLeft;
  @NonNull
  public final LinearLayout footerCenter;
  @NonNull
  public final LinearLayout footerRight;
  @NonNull
  public final TextView labelOne;
  @NonNull
  public final TextView labelTwo;
  @NonNull
  public final TextView labelThree;
  @NonNull
  public final TextView labelFour;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final LinearLayout optionsRowOne;
  @NonNull
  public final LinearLayout optionsRowTwo;
  @NonNull
  public final LinearLayout optionsRowThree;

  // variables
  protected MainViewModel viewModel;
  /**
   * Boxed Booleans, so each flag can be null as well as true or false; how null is shown is up to
   * the subclass.
   */
  protected Boolean showNext;
  protected Boolean showPrevious;
  protected Boolean showPlay;
  protected Boolean showPause;
  protected Boolean showMenu;
  protected Boolean showProgress;
  protected Boolean showHint;

  // Methods
  public abstract void setViewModel(@Nullable MainViewModel ViewModel);
  /**
   * Like setViewModel, each flag setter has no body here, so storing the value in its protected
   * field and updating the views is entirely the subclass's job.
   */
  public abstract void setShowNext(@Nullable Boolean ShowNext);
  public abstract void setShowPrevious(@Nullable Boolean ShowPrevious);
  public abstract void setShowPlay(@Nullable Boolean ShowPlay);
  public abstract void setShowPause(@Nullable Boolean ShowPause);
  public abstract void setShowMenu(@Nullable Boolean ShowMenu);
  public abstract void setShowProgress(@Nullable Boolean ShowProgress);
  public abstract void setShowHint(@Nullable Boolean ShowHint);
  /**
   * Views arrive by position and are assigned to fields of the same name. Several share a type,
   * such as the six ImageViews, so swapping two arguments still compiles but wires the wrong view.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView backButton, ImageView nextButton, FrameLayout fragmentFrame
    , LinearLayout navContainer, LinearLayout bottomBar, ImageView menuIcon, ImageView helpIcon
    , ImageView closeIcon, LinearLayout leftPanel, LinearLayout rightPanel, ProgressBar loadingBar
    , LottieAnimationView introAnimation, LottieAnimationView celebrationAnimation
    , FragmentContainerView fragmentContainer, TextView titleText, LinearLayout headerBar
    , ImageView playIcon, LinearLayout footerLeft, LinearLayout footerCenter
    , LinearLayout footerRight, TextView labelOne, TextView labelTwo, TextView labelThree
    , TextView labelFour, MaterialToolbar toolbar, LinearLayout optionsRowOne
    , LinearLayout optionsRowTwo, LinearLayout optionsRowThree) {
    // Must come first; hands the binding component, root view and number of observed local fields
    // to ViewDataBinding before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.fragmentFrame = fragmentFrame;
    this.navContainer = navContainer;
    this.bottomBar = bottomBar;
    this.menuIcon = menuIcon;
    this.helpIcon = helpIcon;
    this.closeIcon = closeIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.loadingBar = loadingBar;
    this.introAnimation = introAnimation;
    this.celebrationAnimation = celebrationAnimation;
    this.fragmentContainer = fragmentContainer;
    this.titleText = titleText;
    this.headerBar = headerBar;
    this.playIcon = playIcon;
    this.footerLeft = footerLeft;
    this.footerCenter = footerCenter;
    this.footerRight = footerRight;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.toolbar = toolbar;
    this.optionsRowOne = optionsRowOne;
    this.optionsRowTwo = optionsRowTwo;
    this.optionsRowThree = optionsRowThree;
  }

  /**
   * Returns the protected field as the subclass last assigned it, null until then.
   */
  @Nullable
  public MainViewModel getViewModel() {
      return viewModel;
  }
}
