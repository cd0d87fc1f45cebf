/*
 * Fills the quiz result screen from three LiveData values of the view model: the selected index,
 * the section grade and the quiz result. Each value has its own observed slot (0, 1, 2) and dirty
 * bit (0x1, 0x2, 0x4). 0x8 marks a new view model and 0x10 full invalidation; onFieldChange and
 * setViewModel only set bits and request a rebind. executeBindings then recomputes and writes only
 * the groups whose bits are set. A quiz-result change therefore leaves the index label and the
 * animation alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.viewmodels.MainViewModel;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class QuizResultBindingImpl extends QuizResultBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 9 to 17 are found by view id, slots 1 to 8 carry binding tags and slot 0 is the root,
    // giving the 18-slot array passed to mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.closeImageV, 9);
    sViewsWithIds.put(ViewIds.constraintLayout5, 10);
    sViewsWithIds.put(ViewIds.imageView3, 11);
    sViewsWithIds.put(ViewIds.textView16, 12);
    sViewsWithIds.put(ViewIds.textView17, 13);
    sViewsWithIds.put(ViewIds.textView18, 14);
    sViewsWithIds.put(ViewIds.linearLayout4, 15);
    sViewsWithIds.put(ViewIds.tryAgainBtn, 16);
    sViewsWithIds.put(ViewIds.continueBtn, 17);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public QuizResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private QuizResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields are observed, one per LiveData. Slots go in parent parameter order; for
    // example, correctText is slot 5 and continueBtn is slot 17.
    super(bindingComponent, root, 3
      , (android.widget.ImageView) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[5]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.TextView) bindings[6]
      , (android.widget.LinearLayout) bindings[15]
      , (com.airbnb.lottie.LottieAnimationView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[16]
      );
    // Each view filled in executeBindings had a mapping tag; these tags are cleared, along with
    // the root's.
    this.correctText.setTag(null);
    this.incorrectText.setTag(null);
    this.lottieAnim.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.selectOneLabel.setTag(null);
    this.imageView11.setTag(null);
    this.selectOneLabel2.setTag(null);
    this.selectOneLabel5.setTag(null);
    this.selectOneLabel6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone is enough, because every group mask in executeBindings (0x19, 0x1a, 0x1c)
        // includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable MainViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 is also in all three group masks, so a new view model refreshes every group and
        // re-registers all three observers.
        mDirtyFlags |= 0x8L;
    }
    // property id of the viewModel variable
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // These slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 for
        // the index, 1 for the grade, 2 for the result.
        return onChangeViewModelSelectedIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelSectionGrade((androidx.lifecycle.LiveData<com.fenleno.coding.education.model.Grade>) object, fieldId);
      case 2 :
        return onChangeViewModelQuizResult((androidx.lifecycle.MutableLiveData<MainViewModel.TestQuizzesResult>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSelectedIndex, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for a change of all properties
      case 0: {
        synchronized(this) {
                // Only the index group, mask 0x19, reacts to this bit.
                mDirtyFlags |= 0x1L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelSectionGrade(androidx.lifecycle.LiveData<com.fenleno.coding.education.model.Grade> ViewModelSectionGrade, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // This bit feeds the animation-visibility group, mask 0x1a.
                mDirtyFlags |= 0x2L;
            }
            return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelQuizResult(androidx.lifecycle.MutableLiveData<MainViewModel.TestQuizzesResult> ViewModelQuizResult, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // This bit feeds the result-text group, mask 0x1c.
                mDirtyFlags |= 0x4L;
            }
            return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are copied and cleared under the lock, so a change during this pass marks a later
        // pass instead of being dropped.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.fenleno.coding.education.viewmodels.MainViewModel viewModel = mViewModel;
    com.fenleno.coding.education.model.Grade viewModelQuizResultGrade = null;
    int viewModelQuizResultGradeTextResId = 0;
    java.lang.String viewModelQuizResultTotal = null;
    java.lang.String viewModelSelectedIndex = null;
    java.lang.String viewModelQuizResultCorrect = null;
    java.lang.Integer viewModelSelectedIndexInt0 = null;
    java.lang.String viewModelQuizResultSkip = null;
    java.lang.String viewModelQuizResultUnCorrect = null;
    com.fenleno.coding.education.model.Grade viewModelSectionGrade = null;
    boolean viewModelSectionGradeViewModelShowAnim = false;
    java.lang.String viewModelQuizResultTotalQuestions = null;
    androidx.lifecycle.LiveData<Integer> viewModelSelectedIndex1 = null;
    androidx.lifecycle.LiveData<com.fenleno.coding.education.viewmodels.MainViewModel.TestQuizzesResult> viewModelQuizResult = null;
    androidx.lifecycle.LiveData<com.fenleno.coding.education.model.Grade> viewModelSectionGrade1 = null;
    int viewModelSectionGradeViewModelShowAnimViewModelImage = 0;
    com.fenleno.coding.education.viewmodels.MainViewModel.TestQuizzesResult viewModelQuizResult2 = null;

    // 0x1f is the union of all five input bits; if none is set, nothing is recomputed.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 = 0x10 | 0x8 | 0x1: full invalidation, a new view model or an index change.
        // Example: if only 0x4 is set, 0x4 & 0x19 = 0 and this group is skipped.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedIndex
                    viewModelSelectedIndex1 = viewModel.getSelectedIndex();
                }
                // A new view model's index LiveData replaces the old observer here; null removes
                // it.
                updateLiveDataRegistration(0, viewModelSelectedIndex1);


                // A missing view model, LiveData or value leaves the Integer null; safeUnbox turns
                // that into 0, so the label shows "0".
                if (viewModelSelectedIndex1 != null) {
                    // read viewModel.selectedIndex.getValue()
                    viewModelSelectedIndexInt0 = viewModelSelectedIndex1.getValue();
                }


                // read String.valueOf(safeUnbox(viewModel.selectedIndex.getValue()))
                viewModelSelectedIndex = java.lang.String.valueOf(ViewDataBinding.safeUnbox(viewModelSelectedIndexInt0));
        }
        // 0x1a = 0x10 | 0x8 | 0x2: this group recomputes the animation visibility from the section
        // grade.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.sectionGrade
                    viewModelSectionGrade1 = viewModel.getQuizGrade();
                }
                updateLiveDataRegistration(1, viewModelSectionGrade1);


                // Only Grade.PERFECT makes the animation VISIBLE; a null grade or any other value
                // gives GONE.
                if (viewModelSectionGrade1 != null) {
                    // read viewModel.sectionGrade.getValue()
                    viewModelSectionGrade = viewModelSectionGrade1.getValue();
                }


                // read (viewModel.sectionGrade.getValue()) == (Grade.PERFECT)
                viewModelSectionGradeViewModelShowAnim = (((viewModelSectionGrade)) == (com.fenleno.coding.education.model.Grade.PERFECT));
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelSectionGradeViewModelShowAnim) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (viewModel.sectionGrade.getValue()) == (Grade.PERFECT) ? View.VISIBLE : View.GONE
                viewModelSectionGradeViewModelShowAnimViewModelImage = ((viewModelSectionGradeViewModelShowAnim) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1c = 0x10 | 0x8 | 0x4: this is the result-text group.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.quizResult
                    viewModelQuizResult = viewModel.getTestQuizzesResult();
                }
                updateLiveDataRegistration(2, viewModelQuizResult);


                if (viewModelQuizResult != null) {
                    // read viewModel.quizResult.getValue()
                    viewModelQuizResult2 = viewModelQuizResult.getValue();
                }


                // With no result value, the grade and all the count strings stay null.
                if (viewModelQuizResult2 != null) {
                    // read viewModel.quizResult.getValue().getGrade()
                    viewModelQuizResultGrade = viewModelQuizResult2.getGrade();
                    // read viewModel.quizResult.getValue().getUnCorrect()
                    viewModelQuizResultUnCorrect = viewModelQuizResult2.getUnCorrect();
                    // read viewModel.quizResult.getValue().getCorrect()
                    viewModelQuizResultCorrect = viewModelQuizResult2.getCorrect();
                    // read viewModel.quizResult.getValue().getTotal()
                    viewModelQuizResultTotal = viewModelQuizResult2.getTotal();
                    // read viewModel.quizResult.getValue().getSkip()
                    viewModelQuizResultSkip = viewModelQuizResult2.getSkip();
                }


                // The text resource id stays 0 when there is no grade, which later clears
                // selectOneLabel5.
                if (viewModelQuizResultGrade != null) {
                    // read viewModel.quizResult.getValue().getGrade().getTextResId()
                    viewModelQuizResultGradeTextResId = viewModelQuizResultGrade.getTextResId();
                }


                // read viewModel.quizResult.getValue().getTotal() + " "
                viewModelQuizResultTotal = ((viewModelQuizResultTotal) + (" "));


                // read ((viewModel.quizResult.getValue().getTotal()) + (" ")) + (@string/questions)
                viewModelQuizResultTotalQuestions = ((viewModelQuizResultTotal) + (this.selectOneLabel6.getResources().getString(StringResourceIds.questions)));
        }
    }
    // Writes use the same masks as the reads, so each view is set only in a pass that computed its
    // value. Otherwise its locals would still hold their defaults.
    if ((dirtyFlags & 0x1cL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.correctText, viewModelQuizResultCorrect);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incorrectText, viewModelQuizResultUnCorrect);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectOneLabel, viewModelQuizResultSkip);
        // The grade, possibly null, goes to the app's setGradeStars adapter for the star image.
        app.core.ViewBindingAdapters.setGradeStars(this.imageView11, viewModelQuizResultGrade);
        // Id 0 is not a resource, so the text is cleared instead of looked up.
        if (viewModelQuizResultGradeTextResId != 0) {
            this.selectOneLabel5.setText(viewModelQuizResultGradeTextResId);
        } else {
            this.selectOneLabel5.setText(null);
        }
        // Example: a total of "10" gives "10 " followed by the questions string.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectOneLabel6, viewModelQuizResultTotalQuestions);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // GONE takes the animation out of the layout rather than only hiding it.
        this.lottieAnim.setVisibility(viewModelSectionGradeViewModelShowAnimViewModelImage);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // Shows the decimal string of the selected index.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectOneLabel2, viewModelSelectedIndex);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedIndex
      flag 1 (0x2L): viewModel.sectionGrade
      flag 2 (0x4L): viewModel.quizResult
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): viewModel.sectionGrade.getValue() == Grade.PERFECT ? View.GONE : View.VISIBLE
      flag 6 (0x40L): viewModel.sectionGrade.getValue() == Grade.PERFECT ? View.VISIBLE : View.GONE
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has one variable, the viewModel, with property id 44.
    boolean variableSet = true;
    // Any other variable id returns false and leaves the binding unchanged.
    if (44 == variableId) {
        setViewModel((MainViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }
}
