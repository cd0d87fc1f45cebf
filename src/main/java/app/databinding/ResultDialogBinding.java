/*
 * Abstract binding for a result dialog with a MainViewModel variable. It holds final references to
 * the close and grade images, the score and label texts, the section name, the question count
 * text, the continue and try-again buttons, a Lottie animation and its layouts. A subclass
 * constructor supplies every view once. ResultDialogBindingImpl implements setViewModel to bind
 * the grade, section, scores and question count from the view model. It defines no inflate
 * helpers.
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

public abstract class  ResultDialogBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final TextView continueBtn;
    @NonNull
    public final TextView scoreTextOne;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView scoreTextTwo;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LottieAnimationView lottieAnimation;
    @NonNull
    public final TextView scoreTextThree;
    @NonNull
    public final ImageView gradeImage;
    @NonNull
    public final TextView sectionNameText;
    @NonNull
    public final TextView gradeText;
    @NonNull
    public final TextView questionsText;
    @NonNull
    public final TextView scoreLabelOne;
    @NonNull
    public final TextView scoreLabelTwo;
    @NonNull
    public final TextView scoreLabelThree;
    @NonNull
    public final TextView tryAgainBtn;

    /**
     * Null until setViewModel runs; getViewModel returns it as stored.
     */
    protected MainViewModel viewModel;

    /**
     * Arguments map one to one onto the fields in declaration order, so a subclass must pass the
     * views in exactly this order.
     */
    protected  ResultDialogBinding(Object bindingComponent, View view, int bindingField,
                                             ImageView closeImage, ConstraintLayout constraintLayout,
                                             TextView continueBtn, TextView scoreTextOne, ImageView imageView,
                                             TextView scoreTextTwo,
                                             LinearLayout linearLayout, LottieAnimationView lottieAnimation,
                                             TextView scoreTextThree, ImageView gradeImage, TextView sectionNameText,
                                             TextView gradeText, TextView questionsText, TextView scoreLabelOne,
                                             TextView scoreLabelTwo, TextView scoreLabelThree, TextView tryAgainBtn) {
        // bindingField is the base class's count of observed fields; ResultDialogBindingImpl
        // passes 4.
        super(bindingComponent, view, bindingField);
        this.closeImage = closeImage;
        this.constraintLayout = constraintLayout;
        this.continueBtn = continueBtn;
        this.scoreTextOne = scoreTextOne;
        this.imageView = imageView;
        this.scoreTextTwo = scoreTextTwo;
        this.linearLayout = linearLayout;
        this.lottieAnimation = lottieAnimation;
        this.scoreTextThree = scoreTextThree;
        this.gradeImage = gradeImage;
        this.sectionNameText = sectionNameText;
        this.gradeText = gradeText;
        this.questionsText = questionsText;
        this.scoreLabelOne = scoreLabelOne;
        this.scoreLabelTwo = scoreLabelTwo;
        this.scoreLabelThree = scoreLabelThree;
        this.tryAgainBtn = tryAgainBtn;
    }

    /**
     * ResultDialogBindingImpl stores the model in viewModel and schedules a rebind of every view
     * it binds.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
