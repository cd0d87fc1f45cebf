/*
 * Binds the home screen layout to a MainViewModel and seven Boolean display flags, keeping view
 * visibility, progress bars and texts in step with them. Each setter stores its value, sets a bit
 * in dirtyFlags and requests a rebind, and each observed LiveData does the same through
 * onFieldChange. executeBindings then takes and clears those bits under the lock, recomputes only
 * the values whose bits are set and writes only the matching views. Each LiveData read from the
 * view model is registered under a local slot from 0 to 8, and a change in slot n becomes bit 1 <<
 * n.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.core.ViewBindingAdapters;
import app.resources.DrawableResources;
import app.resources.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.LessonType;
import com.fenleno.coding.education.model.Level;
import com.fenleno.coding.education.model.Section;
import com.fenleno.coding.education.viewmodels.MainViewModel;

/**
 * Subclass of MainActivityBinding: the view fields and flag fields assigned here but not declared
 * here, such as nextButton or showPlay, come from that superclass.
 */
public class HomeBinding extends MainActivityBinding  {
  /**
   * Null because this layout includes no other binding layouts, so mapBindings has nothing of that
   * kind to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps view ids to their slot in the 33-entry array that mapBindings fills; the views found this
   * way take slots 22 to 32 and are only handed to the superclass constructor.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ViewIds.homeLayout, 22);
    viewsWithIds.put(ViewIds.imageView17, 23);
    viewsWithIds.put(ViewIds.textView31, 24);
    viewsWithIds.put(ViewIds.settingsBtn, 25);
    viewsWithIds.put(ViewIds.bookmarkBtn, 26);
    viewsWithIds.put(ViewIds.subBarLevelPoint, 27);
    viewsWithIds.put(ViewIds.levelLayout, 28);
    viewsWithIds.put(ViewIds.imageView12, 29);
    viewsWithIds.put(ViewIds.frameLayout2, 30);
    viewsWithIds.put(ViewIds.lottieCorrect, 31);
    viewsWithIds.put(ViewIds.lottieConfettiAnim, 32);
  }
  // Bits 0x1-0x100: observed LiveData fields, 0x200-0x20000: variables, 0x40000: full rebind.
  private long dirtyFlags = -1;
  /**
   * Views held only by this class, taken from slots 0, 15, 16, 19 and 6 in the constructor and
   * updated in executeBindings.
   */
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView sectionProgressText;
  @NonNull
  private final LinearProgressIndicator sectionProgressBar;
  @NonNull
  private final LinearProgressIndicator lessonProgressBar;
  @NonNull
  private final TextView timerText;
  /**
   * Collects all 33 view slots from root first, because the private constructor must pass views to
   * super before it can assign any field of its own.
   */
  public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 33, includedLayouts, viewsWithIds));
  }
  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of observable local fields, matching slots 0 to 8 used by
    // updateLiveDataRegistration and onFieldChange; the views follow in the order the superclass
    // constructor takes them.
    super(bindingComponent, root, 9
        , (ImageView) bindings[26]
        , (ImageView) bindings[8]
        , (FrameLayout) bindings[30]
        , (LinearLayout) bindings[22]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[29]
        , (ImageView) bindings[23]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[17]
        , (LinearLayout) bindings[28]
        , (ProgressBar) bindings[21]
        , (LottieAnimationView) bindings[32]
        , (LottieAnimationView) bindings[31]
        , (FragmentContainerView) bindings[20]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[14]
        , (ImageView) bindings[25]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[27]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[24]
        , (TextView) bindings[18]
        , (MaterialToolbar) bindings[2]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        );
    // Clears each bound view's tag now that the view is held by a field.
    this.nextButton.setTag(null);
    this.bottomBar.setTag(null);
    this.closeIcon.setTag(null);
    this.leftPanel.setTag(null);
    this.loadingBar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sectionProgressText = (TextView) bindings[15];
    this.sectionProgressText.setTag(null);
    this.sectionProgressBar = (LinearProgressIndicator) bindings[16];
    this.sectionProgressBar.setTag(null);
    this.lessonProgressBar = (LinearProgressIndicator) bindings[19];
    this.lessonProgressBar.setTag(null);
    this.timerText = (TextView) bindings[6];
    this.timerText.setTag(null);
    this.fragmentContainer.setTag(null);
    this.titleText.setTag(null);
    this.headerBar.setTag(null);
    this.footerLeft.setTag(null);
    this.footerRight.setTag(null);
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelFour.setTag(null);
    this.toolbar.setTag(null);
    this.optionsRowOne.setTag(null);
    this.optionsRowTwo.setTag(null);
    this.optionsRowThree.setTag(null);
    // setRootTag links root to this binding; invalidateAll comes last so the first pass reads
    // fully assigned fields and writes every view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets only the full-rebind bit 0x40000 (262144), which every mask in executeBindings includes,
   * so the next pass recomputes and writes all views; assigning instead of OR-ing drops other
   * pending bits, which that full pass covers anyway.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 262144;
    }
    requestRebind();
  }

  /**
   * True while any dirty bit is set, including after construction until the first executeBindings
   * runs.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  /**
   * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot 3
   * here is the isLoading LiveData and slot 6 the isFirstLoad LiveData, whatever the handler names
   * say; returning true lets the binding schedule a rebind, and unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeLevel((LiveData<Level>) object, fieldId);
        case 1 :
            return onChangeBookmarked((LiveData<Boolean>) object, fieldId);
        case 2 :
            return onChangeSection((MutableLiveData<Section>) object, fieldId);
        case 3 :
            return onChangeSectionDone((MutableLiveData<Boolean>) object, fieldId);
        case 4 :
            return onChangeSectionPercent((LiveData<Integer>) object, fieldId);
        case 5 :
            return onChangeLessonPercent((LiveData<Integer>) object, fieldId);
        case 6 :
            return onChangeLocked((MutableLiveData<Boolean>) object, fieldId);
        case 7 :
            return onChangeLessonType((MutableLiveData<LessonType>) object, fieldId);
        case 8 :
            return onChangeLessonNumber((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler sets bit 1 << slot, so slot 0 gives 0x1 and slot 8 gives 0x100, but only for
   * fieldId 0, the whole-value change a LiveData reports; any other id returns false and leaves
   * the flags alone.
   */
  private boolean onChangeLevel(LiveData<Level> ViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBookmarked(LiveData<Boolean> ViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSection(MutableLiveData<Section> ViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 holds viewModel.isLoading(), so bit 0x8 ends up driving optionsRowThree's visibility.
   */
  private boolean onChangeSectionDone(MutableLiveData<Boolean> ViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 holds the section lesson count; bit 0x10 lies in mask 0x600b0, so a change re-evaluates
   * the lesson progress bar and labelFour.
   */
  private boolean onChangeSectionPercent(LiveData<Integer> ViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 holds viewModel.getLevelProgressIndex(); bit 0x20 also lies in mask 0x600b0.
   */
  private boolean onChangeLessonPercent(LiveData<Integer> ViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 holds viewModel.isFirstLoad(), so bit 0x40 drives loadingBar and fragmentContainer.
   */
  private boolean onChangeLocked(MutableLiveData<Boolean> ViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x40;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLessonType(MutableLiveData<LessonType> ViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x80;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8 holds viewModel.getTimerText(), whose value goes to both timerText and labelTwo.
   */
  private boolean onChangeLessonNumber(MutableLiveData<Integer> ViewObj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x100;
      }
      return true;
    }
    return false;
  }

  /**
   * Stores into the showPlay field and sets bit 0x4000, which executeBindings uses only for
   * nextButton's visibility; like every setter here it notifies property listeners before
   * requesting the rebind.
   */
  @Override
  public void setShowNext(@Nullable Boolean showPlay) {
    this.showPlay = showPlay;
    synchronized(this) {
      dirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  /**
   * Stores into showPause; bit 0x1000 drives bottomBar's visibility and centres the toolbar title
   * when the value is false or null.
   */
  @Override
  public void setShowPrevious(@Nullable Boolean showPause) {
    this.showPause = showPause;
    synchronized(this) {
      dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  /**
   * Stores into showProgress; bit 0x200 shows leftPanel and hides headerBar when true, and does
   * the reverse when false or null.
   */
  @Override
  public void setShowPause(@Nullable Boolean showProgress) {
    this.showProgress = showProgress;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  /**
   * Stores into showHint; bit 0x400 drives titleText's visibility.
   */
  @Override
  public void setShowMenu(@Nullable Boolean showHint) {
    this.showHint = showHint;
    synchronized(this) {
      dirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  /**
   * Stores into showNext; bit 0x8000 drives footerLeft's visibility.
   */
  @Override
  public void setShowProgress(@Nullable Boolean showNext) {
    this.showNext = showNext;
    synchronized(this) {
      dirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  /**
   * Stores into showPrevious; bit 0x800 drives optionsRowTwo's visibility.
   */
  @Override
  public void setShowHint(@Nullable Boolean showPrevious) {
    this.showPrevious = showPrevious;
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  /**
   * Stores into showMenu; bit 0x10000 drives optionsRowOne's visibility.
   */
  @Override
  public void setShowPlay(@Nullable Boolean showMenu) {
    this.showMenu = showMenu;
    synchronized(this) {
      dirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  /**
   * Bit 0x20000 is in every LiveData mask, so the next pass re-reads and re-registers the new
   * model's LiveData, and of the two lesson counts it reads only the one the lesson type selects.
   */
  @Override
  public void setViewModel(@Nullable MainViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits in one locked step means a change arriving during the pass sets
    // fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Each field is read once into a local, so the whole pass works from one consistent set of
    // values.
    Boolean showProgress = this.showProgress;
    Boolean showHint = this.showHint;
    Boolean showPrevious = this.showPrevious;
    Boolean showPause = this.showPause;
    Boolean showPlay = this.showPlay;
    Boolean showNext = this.showNext;
    Boolean showMenu = this.showMenu;
    MainViewModel viewModel = this.viewModel;

    // Each flag mask pairs the flag's bit with the full-rebind bit; 0x40200 = 0x40000 | 0x200, so
    // this block runs after invalidateAll or setShowPause.
    long showProgressDirtyFlags = dirtyFlags & 0x40200L;
    int showProgressInverseVisibility;
    int showProgressVisibility;
    if (showProgressDirtyFlags != 0L) {
      // safeUnbox turns null into false, so an unset flag hides leftPanel and shows headerBar.
      boolean showProgressValue = ViewDataBinding.safeUnbox(showProgress);
      if (showProgressDirtyFlags != 0L) {
        dirtyFlags |= showProgressValue ? 0x100000000000L : 0x80000000000L;
      }
      showProgressVisibility = showProgressValue ? View.VISIBLE : View.GONE;
      if ((dirtyFlags & 0x40200L) != 0L) {
        dirtyFlags |= !showProgressValue ? 0x10000000L : 0x8000000L;
      }
      showProgressInverseVisibility = !showProgressValue ? View.VISIBLE : View.GONE;
    } else {
      // These placeholder zeros never reach a view, because the apply step below tests the same
      // mask before writing.
      showProgressInverseVisibility = 0;
      showProgressVisibility = 0;
    }

    long showHintDirtyFlags = dirtyFlags & 0x40400L;
    int showHintVisibility;
    if (showHintDirtyFlags != 0L) {
      boolean showHintValue = ViewDataBinding.safeUnbox(showHint);
      if (showHintDirtyFlags != 0L) {
        dirtyFlags |= showHintValue ? 0x400000L : 0x200000L;
      }
      if (!showHintValue) {
        showHintVisibility = View.GONE;
      } else {
        showHintVisibility = View.VISIBLE;
      }
    } else {
      showHintVisibility = 0;
    }

    long showPreviousDirtyFlags = dirtyFlags & 0x40800L;
    int showPreviousVisibility;
    if (showPreviousDirtyFlags != 0L) {
      boolean showPreviousValue = ViewDataBinding.safeUnbox(showPrevious);
      if (showPreviousDirtyFlags != 0L) {
        dirtyFlags |= showPreviousValue ? 0x40000000000L : 0x20000000000L;
      }
      if (!showPreviousValue) {
        showPreviousVisibility = View.GONE;
      } else {
        showPreviousVisibility = View.VISIBLE;
      }
    } else {
      showPreviousVisibility = 0;
    }

    long showPauseDirtyFlags = dirtyFlags & 0x41000L;
    boolean toolbarTitleCentered;
    int showPauseVisibility;
    if (showPauseDirtyFlags != 0L) {
      boolean showPauseValue = ViewDataBinding.safeUnbox(showPause);
      if (showPauseDirtyFlags != 0L) {
        dirtyFlags |= showPauseValue ? 0x1000004000000L : 0x800002000000L;
      }
      // The title is centred exactly when bottomBar is hidden: true gives VISIBLE and not centred,
      // while false or null gives GONE and centred.
      toolbarTitleCentered = !showPauseValue;
      showPauseVisibility = showPauseValue ? View.VISIBLE : View.GONE;
    } else {
      toolbarTitleCentered = false;
      showPauseVisibility = 0;
    }

    long showPlayDirtyFlags = dirtyFlags & 0x44000L;
    int showPlayVisibility;
    if (showPlayDirtyFlags != 0L) {
      boolean showPlayValue = ViewDataBinding.safeUnbox(showPlay);
      if (showPlayDirtyFlags != 0L) {
        dirtyFlags |= showPlayValue ? 0x40000000L : 0x20000000L;
      }
      if (!showPlayValue) {
        showPlayVisibility = View.GONE;
      } else {
        showPlayVisibility = View.VISIBLE;
      }
    } else {
      showPlayVisibility = 0;
    }

    long showNextDirtyFlags = dirtyFlags & 0x48000L;
    int showNextVisibility;
    if (showNextDirtyFlags != 0L) {
      boolean showNextValue = ViewDataBinding.safeUnbox(showNext);
      if (showNextDirtyFlags != 0L) {
        dirtyFlags |= showNextValue ? 0x4000000000000L : 0x2000000000000L;
      }
      if (!showNextValue) {
        showNextVisibility = View.GONE;
      } else {
        showNextVisibility = View.VISIBLE;
      }
    } else {
      showNextVisibility = 0;
    }

    long showMenuDirtyFlags = dirtyFlags & 0x50000L;
    int showMenuVisibility;
    if (showMenuDirtyFlags != 0L) {
      boolean showMenuValue = ViewDataBinding.safeUnbox(showMenu);
      if (showMenuDirtyFlags != 0L) {
        dirtyFlags |= showMenuValue ? 0x400000000L : 0x200000000L;
      }
      if (!showMenuValue) {
        showMenuVisibility = View.GONE;
      } else {
        showMenuVisibility = View.VISIBLE;
      }
    } else {
      showMenuVisibility = 0;
    }

    boolean isTextLesson;
    Drawable bookmarkDrawable;
    int optionsRowThreeVisibility;
    int loadingBarVisibility;
    int footerRightVisibility;
    String sectionProgressLabel;
    int levelIconResId;
    Level level;
    int fragmentContainerVisibility;
    int sectionProgress;
    String timerTextValue;
    // 0x601ff covers all nine LiveData bits plus the view-model and full-rebind bits; when none of
    // them is set, every LiveData-derived value keeps its neutral default and no LiveData-driven
    // view is written.
    if ((dirtyFlags & 0x601ffL) != 0L) {
      if ((dirtyFlags & 0x60001L) != 0L) {
        // read viewModel.level
        LiveData<Level> levelLiveData;
        if (viewModel != null) {
          levelLiveData = viewModel.getLevel();
        } else {
          levelLiveData = null;
        }
        // Re-points slot 0 at the current LiveData so its later changes reach onChangeLevel; this
        // has to happen on every read because a new view model brings new LiveData objects.
        updateLiveDataRegistration(0, levelLiveData);
        if (levelLiveData != null) {
          level = levelLiveData.getValue();
        } else {
          level = null;
        }
        // A null level leaves resource id 0 for closeIcon.
        if (level != null) {
          levelIconResId = level.getIconResId();
        } else {
          levelIconResId = 0;
        }
      } else {
        level = null;
        levelIconResId = 0;
      }

      long bookmarkedDirtyFlags = dirtyFlags & 0x60002L;
      if (bookmarkedDirtyFlags != 0L) {
        // read viewModel.bookmarked
        LiveData<Boolean> bookmarked;
        if (viewModel != null) {
          bookmarked = viewModel.isBookmarkedSection();
        } else {
          bookmarked = null;
        }
        updateLiveDataRegistration(1, bookmarked);
        // A missing LiveData or a null value unboxes to false, which picks the second drawable.
        boolean bookmarkedValue = ViewDataBinding.safeUnbox(bookmarked != null ? bookmarked.getValue() : null);
        if (bookmarkedDirtyFlags != 0L) {
          dirtyFlags |= bookmarkedValue ? 0x100000000L : 0x80000000L;
        }
        Context context;
        int bookmarkIconResId;
        // Both branches use nextButton's context and differ only in the resource: bookmarked picks
        // ic_bookmark_result, otherwise ic_menu_bmarked_active_result.
        if (bookmarkedValue) {
          context = this.nextButton.getContext();
          bookmarkIconResId = DrawableResources.ic_bookmark_result;
        } else {
          context = this.nextButton.getContext();
          bookmarkIconResId = DrawableResources.ic_menu_bmarked_active_result;
        }
        // The loaded drawable becomes nextButton's background in the apply step.
        bookmarkDrawable = AppCompatResources.getDrawable(context, bookmarkIconResId);
      } else {
        bookmarkDrawable = null;
      }

      if ((dirtyFlags & 0x60004L) != 0L) {
        // read viewModel.selectedSection
        LiveData<Section> selectedSection;
        if (viewModel != null) {
          selectedSection = viewModel.getSelectedSection();
        } else {
          selectedSection = null;
        }
        updateLiveDataRegistration(2, selectedSection);
        Section selectedSectionValue;
        if (selectedSection != null) {
          selectedSectionValue = selectedSection.getValue();
        } else {
          selectedSectionValue = null;
        }
        // A null section gives progress 0; the label appends a percent sign, so 40 becomes "40%"
        // and no section gives "0%".
        if (selectedSectionValue != null) {
          sectionProgress = selectedSectionValue.getSectionProgress();
        } else {
          sectionProgress = 0;
        }
        sectionProgressLabel = String.valueOf(sectionProgress) + "%";
      } else {
        sectionProgressLabel = null;
        sectionProgress = 0;
      }

      long isLoadingDirtyFlags = dirtyFlags & 0x60008L;
      if (isLoadingDirtyFlags != 0L) {
        // read viewModel.isLoading
        LiveData<Boolean> isLoading;
        if (viewModel != null) {
          isLoading = viewModel.isLoading();
        } else {
          isLoading = null;
        }
        updateLiveDataRegistration(3, isLoading);
        boolean isLoadingValue = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
        if (isLoadingDirtyFlags != 0L) {
          dirtyFlags |= isLoadingValue ? 0x1000000000L : 0x800000000L;
        }
        // Loading hides optionsRowThree; not loading, or no value at all, shows it.
        if (isLoadingValue) {
          optionsRowThreeVisibility = View.GONE;
        } else {
          optionsRowThreeVisibility = View.VISIBLE;
        }
      } else {
        optionsRowThreeVisibility = 0;
      }

      long isFirstLoadDirtyFlags = dirtyFlags & 0x60040L;
      if (isFirstLoadDirtyFlags != 0L) {
        // read viewModel.isFirstLoad
        LiveData<Boolean> isFirstLoad;
        if (viewModel != null) {
          isFirstLoad = viewModel.isFirstLoad();
        } else {
          isFirstLoad = null;
        }
        updateLiveDataRegistration(6, isFirstLoad);
        boolean isFirstLoadValue = ViewDataBinding.safeUnbox(isFirstLoad != null ? isFirstLoad.getValue() : null);
        if (isFirstLoadDirtyFlags != 0L) {
          dirtyFlags |= isFirstLoadValue ? 0x4000000000L : 0x2000000000L;
        }
        // True shows fragmentContainer and hides loadingBar; false or null shows loadingBar and
        // makes fragmentContainer INVISIBLE, which keeps its layout space where GONE would not.
        if (isFirstLoadValue) {
          fragmentContainerVisibility = View.VISIBLE;
        } else {
          fragmentContainerVisibility = View.INVISIBLE;
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
          dirtyFlags |= !isFirstLoadValue ? 0x400000000000L : 0x200000000000L;
        }
        if (!isFirstLoadValue) {
          loadingBarVisibility = View.VISIBLE;
        } else {
          loadingBarVisibility = View.GONE;
        }
      } else {
        loadingBarVisibility = 0;
        fragmentContainerVisibility = 0;
      }

      // Mask 0x600b0 also holds the count bits 0x10 and 0x20, so a count change re-reads the
      // lesson type too, since isTextLesson decides which count is shown.
      long selectedLessonTypeDirtyFlags = dirtyFlags & 0x600b0L;
      if (selectedLessonTypeDirtyFlags != 0L) {
        // read viewModel.selectedLessonType
        LiveData<LessonType> selectedLessonType;
        if (viewModel != null) {
          selectedLessonType = viewModel.getLessonType();
        } else {
          selectedLessonType = null;
        }
        updateLiveDataRegistration(7, selectedLessonType);
        LessonType lessonType;
        if (selectedLessonType != null) {
          lessonType = selectedLessonType.getValue();
        } else {
          lessonType = null;
        }
        // Compares against the enum constant by identity, so a null lesson type counts as not
        // text.
        isTextLesson = lessonType == LessonType.TEXT;
        if (selectedLessonTypeDirtyFlags != 0L) {
          // The derived bit steers the two count blocks below: TEXT sets 0x100000 so the question
          // index is read, while any other type sets 0x80000 so the section lesson count is read;
          // this block must run before them for that reason.
          if (isTextLesson) {
            dirtyFlags |= 0x10000100000L;
          } else {
            dirtyFlags |= 0x8000080000L;
          }
        }
        // Depends only on the lesson-type bit 0x80, so footerRight is recomputed for a type
        // change, a new view model or a full rebind, but not for a count change.
        long videoLessonDirtyFlags = dirtyFlags & 0x60080L;
        if (videoLessonDirtyFlags != 0L) {
          boolean isVideoLesson = lessonType == LessonType.VIDEO;
          if (videoLessonDirtyFlags != 0L) {
            dirtyFlags |= isVideoLesson ? 0x1000000L : 0x800000L;
          }
          // VIDEO hides footerRight; any other type, or none, shows it.
          if (isVideoLesson) {
            footerRightVisibility = View.GONE;
          } else {
            footerRightVisibility = View.VISIBLE;
          }
        } else {
          footerRightVisibility = 0;
        }
      } else {
        footerRightVisibility = 0;
        isTextLesson = false;
      }

      if ((dirtyFlags & 0x60100L) != 0L) {
        // read viewModel.timerText
        LiveData<Integer> timerTextLiveData;
        if (viewModel != null) {
          timerTextLiveData = viewModel.getTimerText();
        } else {
          timerTextLiveData = null;
        }
        updateLiveDataRegistration(8, timerTextLiveData);
        Integer timerTextNumber;
        if (timerTextLiveData != null) {
          timerTextNumber = timerTextLiveData.getValue();
        } else {
          timerTextNumber = null;
        }
        // The number is shown as plain text, e.g. 42 becomes "42"; a null value stays null.
        if (timerTextNumber != null) {
          timerTextValue = timerTextNumber.toString();
        } else {
          timerTextValue = null;
        }
      } else {
        timerTextValue = null;
      }
    } else {
      timerTextValue = null;
      bookmarkDrawable = null;
      sectionProgressLabel = null;
      level = null;
      loadingBarVisibility = 0;
      levelIconResId = 0;
      fragmentContainerVisibility = 0;
      sectionProgress = 0;
      isTextLesson = false;
      footerRightVisibility = 0;
      optionsRowThreeVisibility = 0;
    }

    String sectionLessonCountLabel;
    Integer sectionLessonCountValue;
    // Runs only when the lesson-type block chose a non-text lesson in this pass; only then is slot
    // 4 re-registered.
    if ((dirtyFlags & 0x8000080000L) != 0L) {
      // read viewModel.sectionLessonCount
      LiveData<Integer> sectionLessonCount;
      if (viewModel != null) {
        sectionLessonCount = viewModel.getSectionLessonCount();
      } else {
        sectionLessonCount = null;
      }
      updateLiveDataRegistration(4, sectionLessonCount);
      if (sectionLessonCount != null) {
        sectionLessonCountValue = sectionLessonCount.getValue();
      } else {
        sectionLessonCountValue = null;
      }
      if ((dirtyFlags & 0x80000L) != 0L) {
        String sectionLessonCountText;
        if (sectionLessonCountValue != null) {
          sectionLessonCountText = sectionLessonCountValue.toString();
        } else {
          sectionLessonCountText = null;
        }
        // Appends "%" to the count's text, so 7 becomes "7%".
        sectionLessonCountLabel = sectionLessonCountText + "%";
      } else {
        sectionLessonCountLabel = null;
      }
    } else {
      sectionLessonCountValue = null;
      sectionLessonCountLabel = null;
    }

    Integer questionIndexValue;
    String questionIndexLabel;
    // Runs only for a text lesson, re-registering slot 5 with the view model's level progress
    // index.
    if ((dirtyFlags & 0x10000100000L) != 0L) {
      // read viewModel.questionIndex
      LiveData<Integer> questionIndex;
      if (viewModel != null) {
        questionIndex = viewModel.getLevelProgressIndex();
      } else {
        questionIndex = null;
      }
      updateLiveDataRegistration(5, questionIndex);
      if (questionIndex != null) {
        questionIndexValue = questionIndex.getValue();
      } else {
        questionIndexValue = null;
      }
      if ((dirtyFlags & 0x100000L) != 0L) {
        String questionIndexText;
        if (questionIndexValue != null) {
          questionIndexText = questionIndexValue.toString();
        } else {
          questionIndexText = null;
        }
        questionIndexLabel = questionIndexText + "%";
      } else {
        questionIndexLabel = null;
      }
    } else {
      questionIndexLabel = null;
      questionIndexValue = null;
    }

    // Text lessons show the question index, all others the section lesson count.
    long lessonProgressDirtyFlags = dirtyFlags & 0x600b0L;
    int lessonProgress;
    String lessonProgressLabel;
    if (lessonProgressDirtyFlags != 0L) {
      // Example: a text lesson with question index 3 sets the bar to 3 and labelFour to "3%";
      // safeUnbox turns a null count into 0 for the bar.
      lessonProgressLabel = isTextLesson ? questionIndexLabel : sectionLessonCountLabel;
      lessonProgress = ViewDataBinding.safeUnbox(isTextLesson ? questionIndexValue : sectionLessonCountValue);
    } else {
      lessonProgressLabel = null;
      lessonProgress = 0;
    }

    // From here on, each write is guarded by the mask used to compute its value, so views whose
    // inputs did not change are left untouched.
    if ((dirtyFlags & 0x60002L) != 0L) {
      ViewBindingAdapter.setBackground(this.nextButton, bookmarkDrawable);
    }
    if ((dirtyFlags & 0x44000L) != 0L) {
      this.nextButton.setVisibility(showPlayVisibility);
    }
    if ((dirtyFlags & 0x41000L) != 0L) {
      this.bottomBar.setVisibility(showPauseVisibility);
      this.toolbar.setTitleCentered(toolbarTitleCentered);
    }
    if ((dirtyFlags & 0x60001L) != 0L) {
      // Level drives both closeIcon's image and labelOne's text, the latter through the app's own
      // adapter.
      this.closeIcon.setImageResource(levelIconResId);
      ViewBindingAdapters.setLevelText(this.labelOne, level);
    }
    if ((dirtyFlags & 0x40200L) != 0L) {
      this.leftPanel.setVisibility(showProgressVisibility);
      this.headerBar.setVisibility(showProgressInverseVisibility);
    }
    if ((dirtyFlags & 0x60040L) != 0L) {
      this.loadingBar.setVisibility(loadingBarVisibility);
      this.fragmentContainer.setVisibility(fragmentContainerVisibility);
    }
    if ((dirtyFlags & 0x60004L) != 0L) {
      TextViewBindingAdapter.setText(this.sectionProgressText, sectionProgressLabel);
      this.sectionProgressBar.setProgress(sectionProgress);
    }
    if (lessonProgressDirtyFlags != 0L) {
      this.lessonProgressBar.setProgress(lessonProgress);
      TextViewBindingAdapter.setText(this.labelFour, lessonProgressLabel);
    }
    // The same timer text goes to both timerText and labelTwo.
    if ((dirtyFlags & 0x60100L) != 0L) {
      TextViewBindingAdapter.setText(this.timerText, timerTextValue);
      TextViewBindingAdapter.setText(this.labelTwo, timerTextValue);
    }
    if ((dirtyFlags & 0x40400L) != 0L) {
      this.titleText.setVisibility(showHintVisibility);
    }
    if ((dirtyFlags & 0x48000L) != 0L) {
      this.footerLeft.setVisibility(showNextVisibility);
    }
    if ((dirtyFlags & 0x60080L) != 0L) {
      this.footerRight.setVisibility(footerRightVisibility);
    }
    if ((dirtyFlags & 0x50000L) != 0L) {
      this.optionsRowOne.setVisibility(showMenuVisibility);
    }
    if ((dirtyFlags & 0x40800L) != 0L) {
      this.optionsRowTwo.setVisibility(showPreviousVisibility);
    }
    if ((dirtyFlags & 0x60008L) != 0L) {
      this.optionsRowThree.setVisibility(optionsRowThreeVisibility);
    }
  }

  /**
   * Returns false for every id, so nothing can be set through this generic path; values must come
   * through the typed setters above.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return false;
  }
}
