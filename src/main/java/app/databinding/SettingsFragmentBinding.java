/*
 * Abstract holder for the settings screen's views and its click-handling variable. The constructor
 * stores seven view references: five row layouts, an avatar image and the version text. A subclass
 * implements setListener, which is where mListener gets the value that getListener returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenleno.coding.education.ui.settings.SettingsFragment;

public abstract class SettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final TextView versionText;

  /**
   * Holds the SettingsFragment.MenuHandler set through setListener. It stays null until then, so
   * getListener can return null.
   */
  protected SettingsFragment.MenuHandler mListener;

  protected SettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accountLayout, LinearLayout soundLayout, ImageView avatarImage,
      LinearLayout logoutLayout, LinearLayout rateLayout, LinearLayout feedbackLayout,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLayout = accountLayout;
    this.soundLayout = soundLayout;
    this.avatarImage = avatarImage;
    this.logoutLayout = logoutLayout;
    this.rateLayout = rateLayout;
    this.feedbackLayout = feedbackLayout;
    this.versionText = versionText;
  }

  @Nullable
  public SettingsFragment.MenuHandler getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable SettingsFragment.MenuHandler listener);
}
