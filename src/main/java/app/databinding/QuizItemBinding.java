/*
 * Binds one quiz row of an icon, a linear progress indicator and a label, driven by a QuizSection
 * the subclass applies in setQuiz.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.ui.quizzes.QuizSection;

public abstract class QuizItemBinding extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final ImageView icon;
  @NonNull
  public final LinearProgressIndicator progressIndicator;
  @NonNull
  public final TextView quizLabel;

  // variables
  protected QuizSection quiz;

  // Methods
  public abstract void setQuiz(@Nullable QuizSection Quiz);
  /**
   * Icon, indicator and label arrive in that order from the subclass.
   */
  protected QuizItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView icon, LinearProgressIndicator progressIndicator, TextView quizLabel
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressIndicator = progressIndicator;
    this.quizLabel = quizLabel;
  }

  /**
   * Returns the QuizSection as the subclass last stored it, null until then.
   */
  @Nullable
  public QuizSection getQuiz() {
      return quiz;
  }
}
