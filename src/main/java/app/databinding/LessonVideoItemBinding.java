/*
 * Binds a lesson video list item from a lesson and the main view model. It observes the view
 * model's video-section progress LiveData and shows a check-mark drawable on backBtn when the
 * lesson's content id appears in that list. The setters and the LiveData observer each set a bit
 * in dirtyFlags and request a rebind; executeBindings then recomputes the drawable. The lesson,
 * view model and backBtn fields are inherited from ItemVideoBinding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.lifecycle.LiveData;
import androidx.media3.ui.PlayerView;

import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.fenleno.coding.education.model.Lesson;
import com.fenleno.coding.education.viewmodels.MainViewModel;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import app.resources.DrawableResources;
import app.resources.ViewIds;

public class LessonVideoItemBinding extends ItemVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no binding expression are found by id and stored in slots 2
        // to 8; slot 0 is the root and slot 1 is a view found through its binding tag.
        sViewsWithIds.put(ViewIds.constraintLayout4, 2);
        sViewsWithIds.put(ViewIds.video_view, 3);
        sViewsWithIds.put(ViewIds.video_image, 4);
        sViewsWithIds.put(ViewIds.playButton, 5);
        sViewsWithIds.put(ViewIds.videoName, 6);
        sViewsWithIds.put(ViewIds.timeImage, 7);
        sViewsWithIds.put(ViewIds.timeText, 8);
    }
    // pending rebind flags
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LessonVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root plus the eight views passed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LessonVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observed progress LiveData.
        super(bindingComponent, root, 1
                // views
                , (ConstraintLayout) bindings[2], (ImageView) bindings[1], (ImageView) bindings[5],
                (ImageView) bindings[7], (TextView) bindings[8], (ImageView) bindings[4],
                (TextView) bindings[6], (PlayerView) bindings[3]);
        // views

        this.backBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding only after all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0b1000 is the full-invalidation bit; 0b1 marks the LiveData, 0b10 the view model and
            // 0b100 the lesson.
            dirtyFlags = 0b1000L;
        }

        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int index) {
        switch (fieldId) {
            case 0 :
                // Local field 0, the LiveData registered in executeBindings, is the only observed
                // field; any other id is ignored.
                return onCompletedLessonsChanged((LiveData<List<Integer>>) object, index);
        }
        return false;
    }
        private boolean onCompletedLessonsChanged(LiveData<List<Integer>> object, int fieldId)
    {
        // The parameter named fieldId receives the index argument of onFieldChange. Only value 0
        // sets the LiveData bit and returns true, which tells the library to rebind.
        switch (fieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 0b1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLesson(@Nullable Lesson _lesson) {
        this.mLesson = _lesson;
        synchronized(this) {
            // The bit is set under the lock to pair with the snapshot-and-clear in
            // executeBindings.
            dirtyFlags |= 0b100L;
        }
        // Id 16 is the same id that setVariable maps back to setLesson.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable MainViewModel _viewModel) {
        this.mViewModel = _viewModel;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        // Id 44 is the same id that setVariable maps back to setViewModel.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MainViewModel viewModel = this.mViewModel;
        Lesson lesson = this.mLesson;
        Drawable drawableThumbnailViewIcCheckResultThumbnailViewDrawableVisibleTransparent = null;

        // The mask covers all four bits, so any change recomputes the drawable.
        if ((dirtyFlags & 0b1111L) != 0) {
            LiveData<List<Integer>> viewModelCompletedLessons = null;
            if (viewModel != null) {
                viewModelCompletedLessons = viewModel.getVideoSectionProgressList();
            }
            boolean lessonCompleted = false;
            // Registration runs on every pass, so slot 0 follows whichever LiveData the current
            // view model returns, or none when the view model is null.
            updateLiveDataRegistration(0, viewModelCompletedLessons);
            // A null lesson uses content id 0 for the lookup.
            int lessonContentId = lesson != null ? lesson.getContentId() : 0;
            List<Integer> viewModelCompletedLessonsValue = null;
            if (viewModelCompletedLessons != null) {
                viewModelCompletedLessonsValue = viewModelCompletedLessons.getValue();
            }
            if (viewModelCompletedLessonsValue != null) {
                // contains boxes the int id, so it matches an equal Integer in the list. For
                // example, the list [3, 7] with content id 7 gives true and the check mark;
                // content id 5, a null list or a null LiveData gives false.
                lessonCompleted = viewModelCompletedLessonsValue.contains(lessonContentId);
            }
            if ((dirtyFlags & 0b1111L) != 0) {
                if (lessonCompleted) {
                    dirtyFlags |= 0b100000L;
                }
                else {
                    dirtyFlags |= 0b10000L;
                }
            }
            // completed lessons show the check mark
            if (lessonCompleted) {
                // The drawable is resolved against backBtn's context.
                drawableThumbnailViewIcCheckResultThumbnailViewDrawableVisibleTransparent = AppCompatResources.getDrawable(this.backBtn.getContext(), DrawableResources.ic_check_result);
            }
        }
        if ((dirtyFlags & 0b1111L) != 0) {

            // When lessonCompleted is false the drawable stays null, so the image is cleared
            // rather than kept from an earlier binding.
            ImageViewBindingAdapter.setImageDrawable(this.backBtn, drawableThumbnailViewIcCheckResultThumbnailViewDrawableVisibleTransparent);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Ids 16 and 44 select the lesson and the view model; any other id returns false.
        if (16 == variableId) {
            setLesson((Lesson) variable);
        } else if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
