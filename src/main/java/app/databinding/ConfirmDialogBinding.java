/*
 * Binds the confirmation dialog layout, which has no variables of its own. Its only bound content
 * is the included dialog_bg header. mapBindings fills a five-slot array that the private
 * constructor hands to the parent class. After that, invalidation, pending-binding checks, the
 * lifecycle owner and executeBindings are each forwarded to headerInclude.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class ConfirmDialogBinding extends LeaveDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0, the root, holds one include, dialog_bg, whose binding lands in slot 1; 5 is the
    // array size also given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
    new String[] {"dialog_bg"},
    new int[] {1},
    new int[] {LayoutIds.dialog_bg});
    // textView7, yesButton and cancelButton are found by view id rather than by tag and land in
    // slots 2, 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.textView7, 2);
    sViewsWithIds.put(ViewIds.yesButton, 3);
    sViewsWithIds.put(ViewIds.cancelButton, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go in the parent constructor's parameter order, 1, 4, 2, 3, not index order. The
    // single local field is the header, handled as slot 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (app.databinding.ThreeImageBindingBase) bindings[1]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // Links the header binding to this one so the header's rebind requests go through this
    // binding.
    setContainedBinding(this.headerInclude);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces any earlier flags rather than adding to them.
        mDirtyFlags = 0x2L;
    }
    headerInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work may sit only in the header, so it is checked once this binding's own flags are
    // clear.
    if (headerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeaderInclude((app.databinding.ThreeImageBindingBase) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeaderInclude(app.databinding.ThreeImageBindingBase HeaderInclude, int fieldId) {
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
    synchronized(this) {
        // No views are bound here, so the flags are only cleared and the header's pending bindings
        // run at once.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(headerInclude);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): headerInclude
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variables.
    return false;
  }
}
