/*
 * Abstract holder for the locked-content dialog's views: an included background binding, the root
 * ConstraintLayout, two text views and an upgrade button. It declares no variables, so only view
 * references are exposed. The static inflate methods build the dialog_locked layout and return its
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;

public abstract class LockedDialogBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a plain view, so its own views are
   * reached through it.
   */
  @NonNull
  public final ThreeImageBindingBase dialogBg;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final MaterialButton upgradeBtn;

  protected LockedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ThreeImageBindingBase dialogBg, ConstraintLayout rootLayout, TextView textView20,
      TextView textView21, MaterialButton upgradeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBg = dialogBg;
    this.rootLayout = rootLayout;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.upgradeBtn = upgradeBtn;
  }

  @NonNull
  public static LockedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached; the caller places the returned root.
    return ViewDataBinding.<LockedDialogBinding>inflateInternal(inflater, LayoutIds.dialog_locked, null, false, component);
  }
}
