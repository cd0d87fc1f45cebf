/*
 * Declares the abstract data-binding class for the item_video layout: it holds final references to
 * the layout's eight views and two variable fields, a MainViewModel and a Lesson, whose setters a
 * concrete subclass implements. The inflate methods build an instance through
 * ViewDataBinding.inflateInternal, and the three-argument form supplies DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.resources.LayoutIds;

import com.fenleno.coding.education.model.Lesson;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class ItemVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bookmarkBtn;

  @NonNull
  public final ImageView checkBoxBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView type;

  @NonNull
  public final TextView videoRemaining;

  @NonNull
  public final PlayerView videoPlayer;

  protected MainViewModel mViewModel;

  protected Lesson mLesson;

  /**
   * Passes the component, root and observable field count to ViewDataBinding, then stores the
   * views the subclass hands in; the fields are final, so each view stays fixed for the binding's
   * life.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backBtn, ImageView bookmarkBtn, ImageView checkBoxBtn,
      TextView titleTv, ImageView type, TextView videoRemaining, PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backBtn = backBtn;
    this.bookmarkBtn = bookmarkBtn;
    this.checkBoxBtn = checkBoxBtn;
    this.titleTv = titleTv;
    this.type = type;
    this.videoRemaining = videoRemaining;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  public abstract void setLesson(@Nullable Lesson lesson);

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only when the binding inflated for item_video is an instance of this
    // class.
    return (ItemVideoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_video, root, attachToRoot, component);
  }
}
