/*
 * Abstract holder for a layout's views and its MainViewModel variable. The constructor stores the
 * five view references a concrete subclass takes from its mapped view array. The subclass's
 * setViewModel fills mViewModel, which getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final RecyclerView lessonList;

  @NonNull
  public final TextView titleText;

  /**
   * Stays null until a subclass's setViewModel stores a value, so getViewModel may return null.
   */
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass needs; LessonItemBindingImpl
   * passes 1.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backImage, ImageView menuImage,
      RecyclerView lessonList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.menuImage = menuImage;
    this.lessonList = lessonList;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
      return mViewModel;
  }
}
