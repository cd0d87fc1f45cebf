/*
 * Abstract holder for the quiz result screen, keeping seventeen view references and the
 * MainViewModel variable. A concrete subclass maps the layout's views into an array and passes
 * them to the constructor in this parameter order. It also implements setViewModel, which sets
 * mViewModel for getViewModel. Which view receives which value is decided by the subclass's
 * executeBindings, not by these field names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class QuizResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImageV;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView correctText;

  @NonNull
  public final ImageView gradeIcon;

  @NonNull
  public final TextView incorrectText;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LottieAnimationView lottieAnim;

  /**
   * In QuizResultBindingImpl, shows the skip count.
   */
  @NonNull
  public final TextView selectOneLabel;

  /**
   * In QuizResultBindingImpl, receives grade stars through setGradeStars.
   */
  @NonNull
  public final ImageView imageView11;

  /**
   * Shows the selected index as text.
   */
  @NonNull
  public final TextView selectOneLabel2;

  /**
   * Shows the grade's text resource, or nothing when there is none.
   */
  @NonNull
  public final TextView selectOneLabel5;

  /**
   * Shows the total followed by a space and the questions string.
   */
  @NonNull
  public final TextView selectOneLabel6;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tryAgainBtn;

  protected MainViewModel mViewModel;

  protected QuizResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImageV, ConstraintLayout constraintLayout5, TextView continueBtn,
      TextView correctText, ImageView gradeIcon, TextView incorrectText,
      LinearLayout linearLayout4, LottieAnimationView lottieAnim, TextView selectOneLabel,
      ImageView imageView11, TextView selectOneLabel2, TextView selectOneLabel5,
      TextView selectOneLabel6, TextView textView20, TextView textView17, TextView textView18,
      TextView tryAgainBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageV = closeImageV;
    this.constraintLayout5 = constraintLayout5;
    this.continueBtn = continueBtn;
    this.correctText = correctText;
    this.gradeIcon = gradeIcon;
    this.incorrectText = incorrectText;
    this.linearLayout4 = linearLayout4;
    this.lottieAnim = lottieAnim;
    this.selectOneLabel = selectOneLabel;
    this.imageView11 = imageView11;
    this.selectOneLabel2 = selectOneLabel2;
    this.selectOneLabel5 = selectOneLabel5;
    this.selectOneLabel6 = selectOneLabel6;
    this.textView20 = textView20;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.tryAgainBtn = tryAgainBtn;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
      return mViewModel;
  }
}
