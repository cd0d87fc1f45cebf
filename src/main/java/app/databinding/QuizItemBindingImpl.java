/*
 * Renders a QuizSection as a quiz row. setQuiz sets dirty bit 0x1 and invalidateAll sets 0x2. For
 * either bit, executeBindings takes and clears the flags and recomputes everything in one block:
 * the label formatted from the display id, the progress value, and a style picked by whether
 * progress is zero. Zero selects the inactive background, track color and label color, and any
 * other value selects the active ones. Because all bound views sit in that one block, a change of
 * quiz rewrites all of them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.StringResourceIds;
import app.resources.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

public class QuizItemBindingImpl extends QuizItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon is found by id into slot 3; label and indicator fill slots 1 and 2 and the root
        // slot 0, as the constructor reads them.
        sViewsWithIds.put(ViewIds.imageView11, 3);
    }
    // views
    @NonNull
    private final LinearLayout root;

    public QuizItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size for slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuizItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.progressIndicator.setTag(null);
        this.quizLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, which falls in mask 0x3, so a full pass runs the same block a quiz
            // change runs.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setQuiz(@Nullable com.fenleno.coding.education.ui.quizzes.QuizSection Quiz) {
        this.quiz = Quiz;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notify observers that the quiz variable changed
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set by a concurrent setQuiz are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenleno.coding.education.ui.quizzes.QuizSection quiz = this.quiz;
        int quizDisplayId = 0;
        int quizLabelTextColor = 0;
        int quizProgress = 0;
        int progressTrackColor = 0;
        java.lang.String quizLabelText = null;
        Drawable rootBackground = null;

        long dirtyFlagsAny = dirtyFlags & 0x3;
        if (dirtyFlagsAny != 0) {

            // A null quiz leaves display id and progress at 0, so the row gets the inactive style
            // and a label formatted with 0.
            if (quiz != null) {
                quizDisplayId = quiz.getDisplayId();
                quizProgress = quiz.getProgress();
            }

                // The display id is the format argument of the quiz_s string resource.
                quizLabelText = this.quizLabel.getResources().getString(StringResourceIds.quiz_s, quizDisplayId);
            // quizzes without progress are shown in the inactive style
            boolean quizNotStarted = quizProgress == 0;
            if((dirtyFlags & 0x3) != 0) {
                if(quizNotStarted) {
                        dirtyFlags |= 0xa8L;
                }
                else {
                        dirtyFlags |= 0x54L;
                }
            }

                // Example: progress 0 picks color_inactive and secondary_color; 40, or any other
                // nonzero value including a negative one, picks color_track and white.
                progressTrackColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.progressIndicator, quizNotStarted ? ColorResources.color_inactive : ColorResources.color_track);
                quizLabelTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.quizLabel, quizNotStarted ? ColorResources.secondary_color : ColorResources.white);

            // The same zero test picks box_homework_inactive or box_homework_active as the row
            // background.
            rootBackground = AppCompatResources.getDrawable(this.root.getContext(), quizNotStarted ? DrawableResources.box_homework_inactive : DrawableResources.box_homework_active);
        }
        if ((dirtyFlags & 0x3) != 0) {

            ViewBindingAdapter.setBackground(this.root, rootBackground);
                this.progressIndicator.setProgress(quizProgress);
            this.progressIndicator.setTrackColor(progressTrackColor);
            // The adapter leaves the label alone when the new text equals the current one.
            TextViewBindingAdapter.setText(this.quizLabel, quizLabelText);
                this.quizLabel.setTextColor(quizLabelTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // 29 is the id setQuiz notifies with; other ids return false.
        if (29 == variableId) {
            setQuiz((com.fenleno.coding.education.ui.quizzes.QuizSection) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
