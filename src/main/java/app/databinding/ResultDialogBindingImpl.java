/*
 * Concrete binding for the result dialog that shows the section's grade, name, three score counts
 * and question count from four LiveData in MainViewModel. setViewModel, a change in any of those
 * LiveData, and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes
 * and clears the bits, re-reads and re-registers each LiveData whose mask is hit, and writes only
 * the views that mask covers. The bits are 0x1 grade, 0x2 section, 0x4 scores and 0x8 question
 * count (observer slots 0 to 3), plus 0x10 for a view model set and 0x20 for full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.ViewBindingAdapters;
import app.resources.StringResourceIds;
import app.resources.ViewIds;
import com.fenleno.coding.education.model.Grade;
import com.fenleno.coding.education.model.Section;
import com.fenleno.coding.education.viewmodels.MainViewModel;

import java.util.List;

public class ResultDialogBindingImpl extends ResultDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // These views are looked up by id into slots 9 to 17. Slots 1 to 8 hold the tagged views
        // and slot 0 the root.
        viewIds.put(ViewIds.closeImageV, 9);
        viewIds.put(ViewIds.constraintLayout5, 10);
        viewIds.put(ViewIds.imageView3, 11);
        viewIds.put(ViewIds.textView16, 12);
        viewIds.put(ViewIds.textView17, 13);
        viewIds.put(ViewIds.textView18, 14);
        viewIds.put(ViewIds.linearLayout4, 15);
        viewIds.put(ViewIds.tryAgainBtn, 16);
        viewIds.put(ViewIds.continueBtn, 17);
    }

    // fields for Data Binding
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout constraintLayout2;

    public ResultDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, includedLayouts, viewIds));
    }

    private ResultDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order follows the base constructor: for example, 5, 6 and 7 are the three score
        // texts, 8 the animation, 1 the section name and 3 the grade text. The 4 gives four
        // observed-field slots.
        super(bindingComponent, view, 4, (ImageView) bindings[9], (ConstraintLayout) bindings[10],
                (TextView) bindings[17], (TextView) bindings[5],
                (ImageView) bindings[11], (TextView) bindings[6],
                (LinearLayout) bindings[15], (LottieAnimationView) bindings[8],
                (TextView) bindings[7], (ImageView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[16]);
        // Binding tags on slots 1 to 8 and on the root are cleared once the views are mapped.
        this.scoreTextOne.setTag(null);
        this.scoreTextTwo.setTag(null);
        this.lottieAnimation.setTag(null);
        this.constraintLayout2 = (ConstraintLayout) bindings[0];
        this.constraintLayout2.setTag(null);
        this.scoreTextThree.setTag(null);
        this.gradeImage.setTag(null);
        this.sectionNameText.setTag(null);
        this.gradeText.setTag(null);
        this.questionsText.setTag(null);
        setRootTag(view);
        // Sets the full-invalidation bit so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        // Field ids match the slots given to updateLiveDataRegistration in executeBindings.
        switch (fieldId) {
            case 0:
                return onChangeGrade((LiveData<Grade>) object, fieldId2);
            case 1:
                return onChangeSection((MutableLiveData<Section>) object, fieldId2);
            case 2:
                return onChangeScores((MutableLiveData<java.util.List<Integer>>) object, fieldId2);
            case 3:
                return onChangeQuestionCount((MutableLiveData<Integer>) object, fieldId2);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in all four masks, so the next pass re-reads and re-registers every LiveData
            // of the new model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear under the lock, so a change during this pass sets fresh bits for a
            // later pass.
            this.dirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;

        StringBuilder stringBuilder = null;
        Grade gradeResult = null;
        boolean gradeResultEqualsPerfect = false;

        String questionsText8 = null;
        Integer scores = null;
        Integer scores2 = null;
        int viewGoneperfect3perfectintViewGone = 0;

        List<Integer> scoresResult = null;
        String toStringResultInternal = null;
        Integer scores3 = null;
        Integer questionCount = null;


        String sectionName = null;

        int gradePerfectInt = 0;
        String scores3FromScoresGet3 = null;
        String scores2FromScoresGet2Result = null;

        int gradeText3 = 0;


        Integer questionCountResult = null;

        // 0x31 covers a grade change, a view model set or full invalidation.
        boolean isDirtyFlag_Grade = (dirtyFlags & 0x31L) != 0;
        if (isDirtyFlag_Grade) {
            LiveData<Grade> gradeLiveData = viewModel != null ? viewModel.getSectionGradeFlow() : null;
            // Moves the slot-0 observer to the current grade LiveData, so later values arrive
            // through onFieldChange case 0.
            updateLiveDataRegistration(0, gradeLiveData);
            gradeResult = gradeLiveData != null ? gradeLiveData.getValue() : null;
            gradeResultEqualsPerfect = gradeResult == Grade.PERFECT;

            if ((dirtyFlags & 0x31L) != 0) {
                if (gradeResultEqualsPerfect) {
                    // 0x80 and 0x40 only mark the branch in the local copy; the field was cleared
                    // above.
                    dirtyFlags |= 0x80;
                } else {
                    dirtyFlags |= 0x40;
                }
            }


            if (gradeResultEqualsPerfect) {
                // The animation shows only for a PERFECT grade.
                gradePerfectInt = View.VISIBLE;
            } else {
                gradePerfectInt = View.GONE;
            }
            if (gradeResult != null) {
                // A null grade keeps the resource id at 0, which leads to gradeText being cleared.
                gradeText3 = gradeResult.getTextResId();
            }
            viewGoneperfect3perfectintViewGone = gradePerfectInt;
        }

        boolean isDirtyFlag_Section = (dirtyFlags & 0x32L) != 0;
        if (isDirtyFlag_Section) {
            LiveData<Section> sectionLiveData = viewModel != null ? viewModel.getSelectedSection() : null;
            // Slot 1 tracks the section LiveData; a missing model, LiveData or value leaves
            // sectionName null.
            updateLiveDataRegistration(1, sectionLiveData);
            Section sectionResult = sectionLiveData != null ? sectionLiveData.getValue() : null;


            if (sectionResult != null) {
                sectionName = sectionResult.getSectionName();
            }
        }

        boolean isDirtyFlag_Scores = (dirtyFlags & 0x34L) != 0;
        if (isDirtyFlag_Scores) {
            LiveData<List<Integer>> scoresLiveData = viewModel != null ? viewModel.getQuizCounts() : null;
            updateLiveDataRegistration(2, scoresLiveData);
            scoresResult = scoresLiveData != null ? scoresLiveData.getValue() : null;


            if (scoresResult != null) {
                // getFromList returns null for an index outside the list, so a short list leaves
                // the later texts null. Example: [3, 1] gives "3", "1" and null.
                scores = ViewDataBinding.getFromList(scoresResult, 0);
                scores2 = ViewDataBinding.getFromList(scoresResult, 1);
                scores3 = ViewDataBinding.getFromList(scoresResult, 2);
            }


            if (scores != null) {
                toStringResultInternal = scores.toString();
            }


            if (scores2 != null) {
                scores2FromScoresGet2Result = scores2.toString();
            }


            if (scores3 != null) {
                scores3FromScoresGet3 = scores3.toString();
            }
        }

        boolean isDirtyFlag_QuestionCount = (dirtyFlags & 0x38L) != 0;
        if (isDirtyFlag_QuestionCount) {
            LiveData<Integer> questionCountLiveData = viewModel != null ? viewModel.getSectionQuestionCount() : null;
            // Slot 3 tracks the question count LiveData.
            updateLiveDataRegistration(3, questionCountLiveData);
            questionCountResult = questionCountLiveData != null ? questionCountLiveData.getValue() : null;

            questionCount = questionCountResult;
            stringBuilder = new StringBuilder();
            // Example: a count of 12 gives "12", a space, then the questions string from
            // questionsText's resources.
            stringBuilder.append(questionCount != null ? questionCount.toString() : null);

            stringBuilder.append(" ");
            stringBuilder.append(questionsText.getResources().getString(StringResourceIds.questions));
            questionsText8 = stringBuilder.toString();
        }


        // Each view group is written only when its own mask is hit, using the values computed
        // above.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.scoreTextOne, toStringResultInternal);
            TextViewBindingAdapter.setText(this.scoreTextTwo, scores2FromScoresGet2Result);
            TextViewBindingAdapter.setText(this.scoreTextThree, scores3FromScoresGet3);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Example: a PERFECT grade makes the animation VISIBLE, while any other grade or null
            // hides it with GONE.
            this.lottieAnimation.setVisibility(viewGoneperfect3perfectintViewGone);
            // Receives the grade even when it is null.
            ViewBindingAdapters.setGradeStars(this.gradeImage, gradeResult);
            if (gradeText3 != 0) {
                // setText with an int loads a string resource, so the zero case is handled
                // separately by clearing the text.
                this.gradeText.setText(gradeText3);
            } else {
                this.gradeText.setText(null);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.sectionNameText, sectionName);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.questionsText, questionsText8);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in all four masks, so the next pass rebinds every view.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private boolean onChangeGrade(LiveData<Grade> Grade, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 falls in mask 0x31, and returning true below asks the base class to schedule
                // a rebind.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSection(MutableLiveData<Section> Section, int fieldId) {
        // Only a whole-value change (field id 0) marks the section dirty; 0x2 falls in mask 0x32.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeScores(MutableLiveData<List<Integer>> Scores, int fieldId) {
        // 0x4 falls in mask 0x34, which rewrites all three score texts.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuestionCount(MutableLiveData<Integer> QuestionCount, int fieldId) {
        // 0x8 falls in mask 0x38, which rebuilds the question count text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // 44 is the id setViewModel notifies. Any other id returns false without effect, and a
        // value that is not a MainViewModel throws ClassCastException.
        if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
