/*
 * Concrete binding for the question screen that fills the action text and the question's image url
 * from two variables, showEmpty and the view model. Its setters, a change in the selected-question
 * LiveData or in the included image binding, and invalidateAll all set bits in dirtyFlags and
 * request a rebind. executeBindings consumes the bits, updates emptyText and the included
 * binding's url, then runs the included binding at once. The included binding, held in toolbar,
 * also shares the lifecycle owner, invalidation and pending-state checks. The bits are 0x1
 * question, 0x2 included binding, 0x4 showEmpty, 0x8 view model and 0x10 full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;
import com.fenleno.coding.education.model.Question;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public class QuestionBinding extends MainScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view at slot 1, actionLayout, and its binding is stored at
        // slot 3 of the ten-entry bindings array.
        includedLayouts.setIncludes(1, new String[]{"imageview_lecture"}, new int[]{3}, new int[]{LayoutIds.imageview_lecture});
        viewIds = new SparseIntArray();
        viewIds.put(ViewIds.scrollView, 4);
        viewIds.put(ViewIds.questionTextView, 5);
        viewIds.put(ViewIds.recyclerView, 6);
        viewIds.put(ViewIds.linearLayout6, 7);
        viewIds.put(ViewIds.solutionBtn, 8);
        viewIds.put(ViewIds.skipBtn, 9);
    }

    @NonNull
    private final LinearLayout actionLayout;
    // fields for Data Binding
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout questionLayout;

    public QuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, viewIds));
    }

    private QuestionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (TextView) bindings[2], (LinearLayout) bindings[7],
                (PhotoZoomBinding) bindings[3], (TextView) bindings[5],
                (RecyclerView) bindings[6], (ScrollView) bindings[4], (TextView) bindings[9],
                (TextView) bindings[8]);
        this.emptyText.setTag(null);
        this.questionLayout = (LinearLayout) bindings[0];
        this.questionLayout.setTag(null);
        this.actionLayout = (LinearLayout) bindings[1];
        this.actionLayout.setTag(null);
        // Makes this binding the parent of the included one, so the included binding's rebind
        // requests go through this one.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldId2) {
        switch (fieldId) {
            case 1:
                return onChangeLectureImage((PhotoZoomBinding) object, fieldId2);
            case 0:
                return onChangeQuestion((MutableLiveData<Question>) object, fieldId2);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so LiveData observed by the included binding follows the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setShowEmpty(@Nullable Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            // 0x4 falls in mask 20 (0x14) in executeBindings, so only the action text is
            // recomputed.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 falls in mask 25 (0x19), which re-reads the selected question and re-registers
            // its observer.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isEmptyBool = this.showEmpty;
        String actionBtnText = null;
        MainViewModel mainViewModel = this.viewModel;
        String questionUrl = null;

        boolean dirtyFlagsEmptyBoolean = (dirtyFlags & 20) != 0;
        if (dirtyFlagsEmptyBoolean) {
            // safeUnbox turns a null showEmpty into false.
            boolean isEmpty = ViewDataBinding.safeUnbox(isEmptyBool);
            if (dirtyFlagsEmptyBoolean) {
                if (isEmpty) {
                    // 0x40 and 0x20 record the branch taken in the local copy only; the field was
                    // already cleared.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: showEmpty true gives the check string, while false or null gives the next
            // string. Both come from emptyText's resources.
            if (isEmpty) {
                actionBtnText = emptyText.getResources().getString(StringResourceIds.check);
            } else {
                actionBtnText = emptyText.getResources().getString(StringResourceIds._next);
            }
        }

        boolean dirtyFlagsQuestion = (dirtyFlags & 25) != 0;
        if (dirtyFlagsQuestion) {
            LiveData<Question> questionLiveData = mainViewModel != null ? mainViewModel.getSelectedQuestion() : null;
            // Moves the slot-0 observer onto the current LiveData, so later question changes
            // return through onFieldChange case 0.
            updateLiveDataRegistration(0, questionLiveData);

            Question question = questionLiveData != null ? questionLiveData.getValue() : null;
            // With no view model, LiveData or question, the url stays null and is still passed to
            // setUrl.
            questionUrl = question != null ? question.getQuestionImgUrl() : null;
        }

        if ((dirtyFlags & 20) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, actionBtnText);
        }

        if (dirtyFlagsQuestion) {
            this.toolbar.setUrl(questionUrl);
        }


        // Runs after setUrl so the included binding applies the new url in this same pass instead
        // of waiting for its own rebind.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in both masks, so the next pass recomputes the text and the url; the
            // included binding is invalidated as well.
            dirtyFlags = 0x10;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeLectureImage(PhotoZoomBinding LectureImage, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 lies in neither mask, so this change only leads to the included binding
                // being run again at the end of executeBindings.
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeQuestion(MutableLiveData<Question> question, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Ids 11 and 44 match the ids the setters notify. The casts throw ClassCastException on a
        // value of another type.
        if (11 == variableId) {
            setShowEmpty((Boolean) variable);
        } else if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
