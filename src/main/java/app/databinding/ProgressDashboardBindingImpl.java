/*
 * Keeps the progress dashboard in step with the MainViewModel. Six of the view model's LiveData
 * values drive four lesson cards, each with a progress bar, a percent label, a background and a
 * track color. Each LiveData has a registration slot and a dirty bit. Its callback, and
 * setViewModel, only OR bits into mDirtyFlags; executeBindings then takes all bits under the lock,
 * recomputes the groups whose bits are set and writes those views. The text card shows the level
 * progress index, the homeworks card the homework count, the video card the section lesson count
 * and the quizzes card the quiz percent. The lesson type picks which track is white, and together
 * with the loading flag it shapes every card background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.ViewBindingAdapters;
import app.resources.ColorResources;
import app.resources.ViewIds;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.LessonType;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public class ProgressDashboardBindingImpl extends ProgressDashboardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression; mapBindings stores each one at the
        // given index, 13 to 25. The root sits at index 0 and the twelve written views at 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.achievementsBtn, 13);
        sViewsWithIds.put(ViewIds.imageView20, 14);
        sViewsWithIds.put(ViewIds.linearLayout10, 15);
        sViewsWithIds.put(ViewIds.imageView22, 16);
        sViewsWithIds.put(ViewIds.achievementTextV, 17);
        sViewsWithIds.put(ViewIds.imageView5, 18);
        sViewsWithIds.put(ViewIds.textView6, 19);
        sViewsWithIds.put(ViewIds.imageView6, 20);
        sViewsWithIds.put(ViewIds.textView7, 21);
        sViewsWithIds.put(ViewIds.imageView16, 22);
        sViewsWithIds.put(ViewIds.textView17, 23);
        sViewsWithIds.put(ViewIds.imageView46, 24);
        sViewsWithIds.put(ViewIds.textView47, 25);
    }
    @NonNull
    private final ScrollView scrollRoot;
    /**
     * Bits 0x1 to 0x20 are the six LiveData slots: text, homeworks, loading, lesson type, video
     * and quizzes. Bit 0x80 means a new view model and 0x100 a full refresh. The bits from 0x200
     * to 0x10000 appear only in executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    public ProgressDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields 26 mapped views, and the index each one receives must match the casts
        // in the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ProgressDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData slots that onFieldChange handles; any index holding a
        // view of another type makes the cast throw.
        super(bindingComponent, root, 6
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[10]
            , (LinearProgressIndicator) bindings[12]
            , (ImageView) bindings[22]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[24]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[15]
            , (ConstraintLayout) bindings[7]
            , (LinearProgressIndicator) bindings[9]
            , (ConstraintLayout) bindings[1]
            , (LinearProgressIndicator) bindings[3]
            , (TextView) bindings[23]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[25]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[4]
            , (LinearProgressIndicator) bindings[6]
            );
        // Tags are cleared only on the twelve written views and the root.
        this.homeworksCard.setTag(null);
        this.homeworksProgress.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.quizzesCard.setTag(null);
        this.quizzesProgress.setTag(null);
        this.textCard.setTag(null);
        this.textProgress.setTag(null);
        this.textPercent.setTag(null);
        this.videoPercent.setTag(null);
        this.quizzesPercent.setTag(null);
        this.homeworksPercent.setTag(null);
        this.videoCard.setTag(null);
        this.videoProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask that executeBindings tests, so setting it alone
                // refreshes all four cards.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Each handler
        // sets bit 1 shifted left by its slot, so slot 3, the lesson type, sets 0x8, and each
        // returns true only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextProgress(((androidx.lifecycle.LiveData<Integer>) object), fieldId);
            case 1 :
                return onChangeViewModelHomeworksProgress(((androidx.lifecycle.LiveData<Integer>) object), fieldId);
            case 2 :
                return onChangeCompleted(((androidx.lifecycle.MutableLiveData<Boolean>) object), fieldId);
            case 3 :
                return onChangeViewModelLessonType(((androidx.lifecycle.MutableLiveData<com.fenleno.coding.education.model.LessonType>) object), fieldId);
            case 4 :
                return onChangeViewModelVideoProgress(((androidx.lifecycle.LiveData<Integer>) object), fieldId);
            case 5 :
                return onChangeViewModelQuizzesProgress(((androidx.lifecycle.MutableLiveData<Integer>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextProgress(androidx.lifecycle.LiveData<Integer> ViewModelTextProgress, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHomeworksProgress(androidx.lifecycle.LiveData<Integer> ViewModelHomeworksProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompleted(androidx.lifecycle.MutableLiveData<Boolean> Completed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLessonType(androidx.lifecycle.MutableLiveData<com.fenleno.coding.education.model.LessonType> ViewModelLessonType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoProgress(androidx.lifecycle.LiveData<Integer> ViewModelVideoProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuizzesProgress(androidx.lifecycle.MutableLiveData<Integer> ViewModelQuizzesProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCompleted(@Nullable Boolean Completed) {
        this.completed = Completed;
    }
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits inside one lock means changes posted while the views are
        // written set new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = this.viewModel;
        int viewModelTextProgressInt = 0;
        java.lang.String viewModelGetTextProgressValueString = null;
        int viewModelHomeworksProgressInt = 0;
        java.lang.String viewModelGetHomeworksProgressValueString = null;
        int viewModelVideoProgressInt = 0;
        java.lang.String viewModelGetVideoProgressValueString = null;
        int viewModelQuizzesProgressInt = 0;
        java.lang.String viewModelGetQuizzesProgressValueString = null;
        boolean viewModelCompletedBoolean = false;
        LessonType viewModelLessonTypeValue = null;
        int homeworksTrackColor = 0;
        int textTrackColor = 0;
        int videoTrackColor = 0;
        int quizzesTrackColor = 0;
        // The 0x1bf mask covers every input bit. Each block below tests its own slot bit together
        // with 0x80 and 0x100, so one changed LiveData recomputes only its own card.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                    androidx.lifecycle.LiveData<Integer> viewModelMTextProgress = null;
                    if (viewModel != null) {
                        viewModelMTextProgress = viewModel.getLevelProgressIndex();
                    }
                    // Slot 0 links this LiveData to onChangeViewModelTextProgress; when there is
                    // no view model, a null LiveData is registered.
                    updateLiveDataRegistration(0, viewModelMTextProgress);
                    java.lang.Integer viewModelTextProgressValue = null;
                    if (viewModelMTextProgress != null) {
                        viewModelTextProgressValue = viewModelMTextProgress.getValue();
                    }
                    // For example, a value of 45 gives bar progress 45 and the label "45%". A null
                    // value unboxes to 0 for the bar, and string concatenation turns it into
                    // "null%".
                    viewModelTextProgressInt = safeUnbox(viewModelTextProgressValue);
                    viewModelGetTextProgressValueString = (viewModelTextProgressValue != null ? viewModelTextProgressValue.toString() : null) + "%";
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    androidx.lifecycle.LiveData<Integer> viewModelMHomeworksProgress = null;
                    if (viewModel != null) {
                        viewModelMHomeworksProgress = viewModel.getHomeworkCount();
                    }
                    updateLiveDataRegistration(1, viewModelMHomeworksProgress);
                    java.lang.Integer viewModelHomeworksProgressValue = null;
                    if (viewModelMHomeworksProgress != null) {
                        viewModelHomeworksProgressValue = viewModelMHomeworksProgress.getValue();
                    }
                    java.lang.String homeworksProgressText = viewModelHomeworksProgressValue != null ? viewModelHomeworksProgressValue.toString() : null;
                    viewModelHomeworksProgressInt = safeUnbox(viewModelHomeworksProgressValue);
                    viewModelGetHomeworksProgressValueString = homeworksProgressText + "%";
            }
            // The loading flag and the lesson type share mask 0x18c because both feed the card
            // backgrounds; the track colors further down use only the lesson type.
            if ((dirtyFlags & 0x18cL) != 0) {
                    androidx.lifecycle.LiveData<Boolean> viewModelCompleted = null;
                    androidx.lifecycle.LiveData<LessonType> viewModelLessonType = null;
                    if (viewModel != null) {
                        viewModelCompleted = viewModel.isLoading();
                        viewModelLessonType = viewModel.getLessonType();
                    }
                    updateLiveDataRegistration(2, viewModelCompleted);
                    updateLiveDataRegistration(3, viewModelLessonType);
                    java.lang.Boolean viewModelCompletedValue = viewModelCompleted != null ? viewModelCompleted.getValue() : null;
                    if (viewModelLessonType != null) {
                        viewModelLessonTypeValue = viewModelLessonType.getValue();
                    }
                    // A null loading value unboxes to false.
                    viewModelCompletedBoolean = safeUnbox(viewModelCompletedValue);
                    long lessonTypeBits = dirtyFlags & 0x188L;
                    if (lessonTypeBits != 0) {
                        // Each not-flag is true for every card except the one whose type is
                        // selected, and with a null type all four are true. For example, with
                        // QUIZZES the quizzes track resolves to white and the other three to
                        // color_3.
                        boolean notHomeworks = viewModelLessonTypeValue != LessonType.HOMEWORKS;
                        boolean notText = viewModelLessonTypeValue != LessonType.TEXT;
                        boolean notVideo = viewModelLessonTypeValue != LessonType.VIDEO;
                        boolean notQuizzes = viewModelLessonTypeValue != LessonType.QUIZZES;
                        if (lessonTypeBits != 0) {
                            // These branch bits record which color resource was chosen; they live
                            // only in the local copy and are never stored back.
                            dirtyFlags |= notHomeworks ? 0x10000L : 0x8000L;
                        }
                        if ((dirtyFlags & 0x188L) != 0) {
                            dirtyFlags |= notText ? 0x1000L : 0x800L;
                        }
                        if ((dirtyFlags & 0x188L) != 0) {
                            dirtyFlags |= notVideo ? 0x400L : 0x200L;
                        }
                        if ((dirtyFlags & 0x188L) != 0) {
                            dirtyFlags |= notQuizzes ? 0x4000L : 0x2000L;
                        }
                        // the track of the selected lesson type is white
                        homeworksTrackColor = getColorFromResource(homeworksProgress, notHomeworks ? ColorResources.color_3 : ColorResources.white);
                        textTrackColor = getColorFromResource(textProgress, notText ? ColorResources.color_3 : ColorResources.white);
                        videoTrackColor = getColorFromResource(videoProgress, notVideo ? ColorResources.color_3 : ColorResources.white);
                        quizzesTrackColor = getColorFromResource(quizzesProgress, notQuizzes ? ColorResources.color_3 : ColorResources.white);
                    }
            }
            // The video card uses the section lesson count, with the same null handling and "%"
            // suffix as the text card.
            if ((dirtyFlags & 0x190L) != 0) {
                    androidx.lifecycle.LiveData<Integer> viewModelMVideoProgress = null;
                    if (viewModel != null) {
                        viewModelMVideoProgress = viewModel.getSectionLessonCount();
                    }
                    updateLiveDataRegistration(4, viewModelMVideoProgress);
                    java.lang.Integer viewModelVideoProgressValue = null;
                    if (viewModelMVideoProgress != null) {
                        viewModelVideoProgressValue = viewModelMVideoProgress.getValue();
                    }
                    java.lang.String videoProgressText = viewModelVideoProgressValue != null ? viewModelVideoProgressValue.toString() : null;
                    viewModelVideoProgressInt = safeUnbox(viewModelVideoProgressValue);
                    viewModelGetVideoProgressValueString = videoProgressText + "%";
            }
            // The quiz percent fills the quizzes bar and label; slot 5 ties it to
            // onChangeViewModelQuizzesProgress.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    androidx.lifecycle.LiveData<Integer> viewModelMQuizzesProgress = null;
                    if (viewModel != null) {
                        viewModelMQuizzesProgress = viewModel.getQuizPercent();
                    }
                    updateLiveDataRegistration(5, viewModelMQuizzesProgress);
                    java.lang.Integer viewModelQuizzesProgressValue = null;
                    if (viewModelMQuizzesProgress != null) {
                        viewModelQuizzesProgressValue = viewModelMQuizzesProgress.getValue();
                    }
                    viewModelQuizzesProgressInt = safeUnbox(viewModelQuizzesProgressValue);
                    java.lang.String quizzesProgressText = null;
                    if (viewModelQuizzesProgressValue != null) {
                        quizzesProgressText = viewModelQuizzesProgressValue.toString();
                    }
                    viewModelGetQuizzesProgressValueString = quizzesProgressText + "%";
            }
        }
        // Each card receives its own type, the selected type and the loading flag, and
        // ViewBindingAdapters.setLessonBoxBackground chooses the background from those three.
        if ((0x18cL & dirtyFlags) != 0) {
            ViewBindingAdapters.setLessonBoxBackground(homeworksCard, LessonType.HOMEWORKS, viewModelLessonTypeValue, viewModelCompletedBoolean);
            ViewBindingAdapters.setLessonBoxBackground(quizzesCard, LessonType.QUIZZES, viewModelLessonTypeValue, viewModelCompletedBoolean);
            ViewBindingAdapters.setLessonBoxBackground(textCard, LessonType.TEXT, viewModelLessonTypeValue, viewModelCompletedBoolean);
            ViewBindingAdapters.setLessonBoxBackground(videoCard, LessonType.VIDEO, viewModelLessonTypeValue, viewModelCompletedBoolean);
        }
        // Views are written per card group, so a change to one LiveData leaves the other cards'
        // bars and labels untouched.
        if ((0x182L & dirtyFlags) != 0) {
            homeworksProgress.setProgress(viewModelHomeworksProgressInt);
            TextViewBindingAdapter.setText(homeworksPercent, viewModelGetHomeworksProgressValueString);
        }
        // Track colors are rewritten only for lesson type, view model or full refresh bits, not
        // when only loading changes, since 0x188 leaves out 0x4.
        if ((0x188L & dirtyFlags) != 0) {
            homeworksProgress.setTrackColor(homeworksTrackColor);
            quizzesProgress.setTrackColor(quizzesTrackColor);
            textProgress.setTrackColor(textTrackColor);
            videoProgress.setTrackColor(videoTrackColor);
        }
        if ((0x1a0L & dirtyFlags) != 0) {
            quizzesProgress.setProgress(viewModelQuizzesProgressInt);
            TextViewBindingAdapter.setText(quizzesPercent, viewModelGetQuizzesProgressValueString);
        }
        if ((0x181L & dirtyFlags) != 0) {
            textProgress.setProgress(viewModelTextProgressInt);
            TextViewBindingAdapter.setText(textPercent, viewModelGetTextProgressValueString);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(videoPercent, viewModelGetVideoProgressValueString);
            videoProgress.setProgress(viewModelVideoProgressInt);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
