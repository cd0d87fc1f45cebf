/*
 * Shows or hides rootLayout depending on whether the view model's selected lesson type is
 * LessonType.TEXT. setViewModel and changes to the observed lesson-type LiveData each set a dirty
 * bit and request a rebind. executeBindings then reads the view model, re-registers the LiveData
 * observer in local slot 0 and sets the visibility. The views come from a six-slot array built by
 * mapBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.viewmodels.MainViewModel;

import app.resources.ViewIds;

public class LessonItemBindingImpl extends HomeFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts. Slots 2 to 5 are found by view id, slot 0 is the LinearLayout
    // root and slot 1 is the tagged rootLayout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.imageView13, 2);
    sViewsWithIds.put(ViewIds.textView25, 3);
    sViewsWithIds.put(ViewIds.imageView15, 4);
    sViewsWithIds.put(ViewIds.recyclerView, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public LessonItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LessonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: only the lesson-type LiveData is observed, in slot 0.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (android.widget.TextView) bindings[3]
      );
    // rootLayout is the only view whose content is bound, so its mapping tag is cleared along with
    // the root's.
    this.rootLayout.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 forces a full rebind because executeBindings tests against the mask 0x7, which
        // includes it.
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
    // The view model is stored before 0x2 is flagged so the next executeBindings reads it. The old
    // LiveData registration is replaced there, not here.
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
        // Slot 0 is the one registered in executeBindings with the view model's lesson-type
        // LiveData.
        return onChangeViewModelSelectedLessonType((androidx.lifecycle.MutableLiveData<com.fenleno.coding.education.model.LessonType>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedLessonType(androidx.lifecycle.MutableLiveData<com.fenleno.coding.education.model.LessonType> ViewModelSelectedLessonType, int fieldId) {
    switch (fieldId) {
      // field id 0 stands for a change of all properties
      case 0: {
        synchronized(this) {
                // Marks the lesson type as changed; returning true tells the caller that a rebind
                // is needed.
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
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // new bits and schedules another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.fenleno.coding.education.model.LessonType> viewModelSelectedLessonType = null;
    com.fenleno.coding.education.model.LessonType viewModelSelectedLessonTypeValue = null;
    int viewModelSelectedLessonTypeTEXTViewVisibleViewGone = 0;
    boolean viewModelSelectedLessonTypeTEXT = false;
    com.fenleno.coding.education.viewmodels.MainViewModel viewModel = mViewModel;

    // 0x7 covers a lesson-type change (0x1), a new view model (0x2) and full invalidation (0x4);
    // any of them recomputes the visibility.
    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
                // read viewModel.selectedLessonType
                viewModelSelectedLessonType = viewModel.getLessonType();
            }
            // Passing null when there is no view model drops the earlier observer; a new LiveData
            // replaces the old registration in slot 0.
            updateLiveDataRegistration(0, viewModelSelectedLessonType);


            if (viewModelSelectedLessonType != null) {
                // read viewModel.selectedLessonType.getValue()
                viewModelSelectedLessonTypeValue = viewModelSelectedLessonType.getValue();
            }


            // read viewModel.selectedLessonType.getValue() == LessonType.TEXT
            viewModelSelectedLessonTypeTEXT = viewModelSelectedLessonTypeValue == com.fenleno.coding.education.model.LessonType.TEXT;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelSelectedLessonTypeTEXT) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
            // If the value is TEXT the root is VISIBLE. A null view model, a null LiveData, a null
            // value or any other lesson type gives GONE.
            if(viewModelSelectedLessonTypeTEXT) {
                viewModelSelectedLessonTypeTEXTViewVisibleViewGone = android.view.View.VISIBLE;
            } else {
                viewModelSelectedLessonTypeTEXTViewVisibleViewGone = android.view.View.GONE;
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.rootLayout.setVisibility(viewModelSelectedLessonTypeTEXTViewVisibleViewGone);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedLessonType
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): viewModel.selectedLessonType.getValue() == LessonType.TEXT ? View.GONE : View.VISIBLE
      flag 4 (0x10L): viewModel.selectedLessonType.getValue() == LessonType.TEXT ? View.VISIBLE : View.GONE
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return false;
  }
}
