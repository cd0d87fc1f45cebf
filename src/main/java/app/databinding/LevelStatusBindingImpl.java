/*
 * Fills the level-up dialog's icon and message from the view model's current level. setViewModel
 * or a change in the observed level LiveData sets a dirty bit and requests a rebind.
 * executeBindings then reads the Level and sets levelIcon from its icon resource id. It builds
 * textView29's text from a fixed prefix string, a space and the level's own string. setVariable
 * accepts the view model under id 44 and routes it to setViewModel.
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

public class LevelStatusBindingImpl extends LevelUpDialogBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 3 to 6 are found by view id. Slot 1 (levelIcon) and slot 2 (textView29) carry binding
    // tags, and slot 0 is the root.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.linearLayout7, 3);
    sViewsWithIds.put(ViewIds.textView28, 4);
    sViewsWithIds.put(ViewIds.continueLearningBtn, 5);
    sViewsWithIds.put(ViewIds.lottieAnim, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LevelStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LevelStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the parent's parameter order, 5, 1, 3, 6, 4, 2. One local field is observed: the
    // level LiveData in slot 0.
    super(bindingComponent, root, 1
      , (com.google.android.material.button.MaterialButton) bindings[5]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (com.airbnb.lottie.LottieAnimationView) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      );
    // Only levelIcon, the root and textView29 had tags for mapBindings, so only they are cleared.
    this.levelIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView29.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidation bit, inside the 0x7 mask that executeBindings tests.
        mDirtyFlags = 0x4L;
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
        mDirtyFlags |= 0x2L;
    }
    // property id of the viewModel variable
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the level LiveData registered in executeBindings.
        return onChangeViewModelLevel2((androidx.lifecycle.LiveData<com.fenleno.coding.education.model.Level>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLevel2(androidx.lifecycle.LiveData<com.fenleno.coding.education.model.Level> ViewModelLevel2, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for a change of all properties
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        // Copying and clearing under the lock lets a change during this pass schedule another pass
        // rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.fenleno.coding.education.model.Level> viewModelLevel2 = null;
    java.lang.String stringBuilderToStringGetTextResIdLevelMess = null;
    com.fenleno.coding.education.model.Level viewModelLevel21Value = null;
    android.content.Context rootContext = null;
    java.lang.String rootContextGetStringViewModelLevel2GetTe = null;
    com.fenleno.coding.education.viewmodels.MainViewModel viewModel = mViewModel;
    int viewModelLevel21ValueGetIconResId = 0;
    int viewModelLevel21ValueGetTextResId = 0;
    int viewModelLevel21ValueGetTextResId0 = 0;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.level2
                viewModelLevel2 = viewModel.getLevel();
            }
            // Registers or replaces the observer for slot 0; a null LiveData removes it.
            updateLiveDataRegistration(0, viewModelLevel2);


            if (viewModelLevel2 != null) {
                // read viewModel.level2.getValue()
                viewModelLevel21Value = viewModelLevel2.getValue();
            }


            // With no level, both resource ids stay 0. Id 0 is not looked up and gives an empty
            // level name, so the text becomes the prefix followed by a single space.
            if (viewModelLevel21Value != null) {
                // read viewModel.level2.getValue().getIconResId()
                viewModelLevel21ValueGetIconResId = viewModelLevel21Value.getIconResId();
                // read viewModel.level2.getValue().getTextResId()
                viewModelLevel21ValueGetTextResId = viewModelLevel21Value.getTextResId();
            }


            // read viewModel.level2.getValue().getTextResId()
            viewModelLevel21ValueGetTextResId0 = viewModelLevel21ValueGetTextResId;


            // read getRoot().getContext()
            rootContext = getRoot().getContext();


            // read getRoot().getContext().getString(viewModel.level2.getValue().getTextResId())
            rootContextGetStringViewModelLevel2GetTe = viewModelLevel21ValueGetTextResId0 != 0 ? rootContext.getString(viewModelLevel21ValueGetTextResId0) : "";


            // read StringBuilder().append(@string/you_re_now_in_s).append(" ").append(getRoot().getContext().getString(viewModel.level2.getValue().getTextResId())).toString()
            stringBuilderToStringGetTextResIdLevelMess = new StringBuilder()
                    .append(this.textView29.getResources().getString(StringResourceIds.you_re_now_in_s))
                    .append(" ")
                    .append(rootContextGetStringViewModelLevel2GetTe).toString();
    }
    // The text prefix comes from textView29's resources and the level name from the root view's
    // context.
    if ((dirtyFlags & 0x7L) != 0) {

        // The icon id is applied even when it is 0, which is the case when no level is present.
        this.levelIcon.setImageResource(viewModelLevel21ValueGetIconResId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView29, stringBuilderToStringGetTextResIdLevelMess);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.level2
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The only variable of this layout is viewModel.
    if (44 == variableId) {
      setViewModel((MainViewModel) variable);
      return true;
    }
    return false;
  }
}
