/*
 * Declares the progress dashboard binding: a completed flag, the shared MainViewModel and
 * twenty-five view references that ProgressDashboardBindingImpl below supplies. Most views belong
 * to four lesson-type cards (text, video, quizzes, homeworks), each with a progress bar and a
 * percent label. The rest are icons, check marks, labels, a header and an achievements area. The
 * subclass writes to the cards, bars and percent labels; the other views are only held here as
 * public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class ProgressDashboardBinding extends androidx.databinding.ViewDataBinding {

    /**
     * This is the value that getCompleted returns.
     */
    protected Boolean completed;
    /**
     * The model whose LiveData the subclass observes; it is set through setViewModel and read
     * through getViewModel.
     */
    protected MainViewModel viewModel;

    /**
     * Icons, check marks, plain labels, the header and the achievements views are not written by
     * ProgressDashboardBindingImpl.
     */
    @NonNull
    public final TextView achievementText;
    @NonNull
    public final ConstraintLayout achievementsButton;
    @NonNull
    public final ConstraintLayout homeworksCard;
    /**
     * Each card's LinearProgressIndicator gets its progress value and track color from the
     * subclass.
     */
    @NonNull
    public final LinearProgressIndicator homeworksProgress;
    @NonNull
    public final ImageView homeworksIcon;
    @NonNull
    public final ImageView textIcon;
    @NonNull
    public final ImageView quizzesIcon;
    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final ImageView homeworksCheck;
    @NonNull
    public final ImageView quizzesCheck;
    @NonNull
    public final LinearLayout achievementsRow;
    @NonNull
    public final ConstraintLayout quizzesCard;
    @NonNull
    public final LinearProgressIndicator quizzesProgress;
    @NonNull
    public final ConstraintLayout textCard;
    @NonNull
    public final LinearProgressIndicator textProgress;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView textPercent;
    @NonNull
    public final TextView videoPercent;
    @NonNull
    public final TextView quizzesPercent;
    @NonNull
    public final TextView homeworksLabel;
    @NonNull
    public final TextView homeworksPercent;
    @NonNull
    public final TextView textLabel;
    @NonNull
    public final TextView quizzesLabel;
    @NonNull
    public final ConstraintLayout videoCard;
    @NonNull
    public final LinearProgressIndicator videoProgress;

    /**
     * The subclass passes these arguments in this fixed order, choosing each one by its index in
     * the mapped layout. Swapping two parameters of the same type would bind the wrong view
     * without any error.
     */
    protected ProgressDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextView achievementText,
                                       ConstraintLayout achievementsButton,
                                       ConstraintLayout homeworksCard,
                                       LinearProgressIndicator homeworksProgress,
                                       ImageView homeworksIcon,
                                       ImageView textIcon,
                                       ImageView quizzesIcon,
                                       ImageView videoIcon,
                                       ImageView homeworksCheck,
                                       ImageView quizzesCheck,
                                       LinearLayout achievementsRow,
                                       ConstraintLayout quizzesCard,
                                       LinearProgressIndicator quizzesProgress,
                                       ConstraintLayout textCard,
                                       LinearProgressIndicator textProgress,
                                       TextView headerTitle,
                                       TextView textPercent,
                                       TextView videoPercent,
                                       TextView quizzesPercent,
                                       TextView homeworksLabel,
                                       TextView homeworksPercent,
                                       TextView textLabel,
                                       TextView quizzesLabel,
                                       ConstraintLayout videoCard,
                                       LinearProgressIndicator videoProgress) {
        super(_bindingComponent, _root, _localFieldCount);

        this.achievementText = achievementText;
        this.achievementsButton = achievementsButton;
        this.homeworksCard = homeworksCard;
        this.homeworksProgress = homeworksProgress;
        this.homeworksIcon = homeworksIcon;
        this.textIcon = textIcon;
        this.quizzesIcon = quizzesIcon;
        this.videoIcon = videoIcon;
        this.homeworksCheck = homeworksCheck;
        this.quizzesCheck = quizzesCheck;
        this.achievementsRow = achievementsRow;
        this.quizzesCard = quizzesCard;
        this.quizzesProgress = quizzesProgress;
        this.textCard = textCard;
        this.textProgress = textProgress;
        this.headerTitle = headerTitle;
        this.textPercent = textPercent;
        this.videoPercent = videoPercent;
        this.quizzesPercent = quizzesPercent;
        this.homeworksLabel = homeworksLabel;
        this.homeworksPercent = homeworksPercent;
        this.textLabel = textLabel;
        this.quizzesLabel = quizzesLabel;
        this.videoCard = videoCard;
        this.videoProgress = videoProgress;
    }

    public abstract void setCompleted(@Nullable Boolean completed);

    /**
     * The subclass stores the model, marks every card dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    /**
     * Returns the model last stored in the protected field.
     */
    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }

    @Nullable
    public Boolean getCompleted() {
        return completed;
    }
}
