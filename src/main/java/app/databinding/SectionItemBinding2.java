/*
 * Draws one section row from a Section and a MainViewModel. Dirty bits record what changed: 0x1
 * the lesson-type LiveData, 0x2 the section, 0x4 the view model, 0x8 a full invalidation. When
 * mask 0xa (section or full) is hit, executeBindings redraws the title, subtitle, progress, colors
 * and the four section icons. When mask 0xd (LiveData, view model or full) is hit, it recomputes
 * the item layout's visibility. The lesson type is read from the view model's LiveData, which is
 * registered in observed slot 0 so its later changes come back through onFieldChange and start a
 * new pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.ViewBindingAdapters;
import app.resources.ColorResources;
import app.resources.ViewIds;

public class SectionItemBinding2 extends SectionItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Found by id into slot 9, which the constructor passes as the second view; slots 1 to 8
        // and the root in slot 0 fill the rest.
        sViewsWithIds.put(ViewIds.imageView19, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout root;

    public SectionItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SectionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 1 reserves one observed slot, slot 0, for the lesson-type LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.imageView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.progressBar.setTag(null);
        this.statusIcon.setTag(null);
        this.lockIcon.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x8, a bit inside both masks 0xa and 0xd, so the next pass redraws the
            // section part and the visibility.
            mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeLessonType((androidx.lifecycle.MutableLiveData<com.fenleno.coding.education.model.LessonType>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLessonType(androidx.lifecycle.MutableLiveData<com.fenleno.coding.education.model.LessonType> LessonType, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs to mask 0xd only, so a new lesson type recomputes the item
                    // layout's visibility without redrawing the section part; returning true lets
                    // the superclass schedule that pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSection(@Nullable com.fenleno.coding.education.model.Section Section) {
        this.section = Section;
        synchronized(this) {
            // 0x2 falls only in mask 0xa, so visibility is not recomputed for a new section.
            mDirtyFlags |= 0x2L;
        }
        // notify observers that the section variable changed
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.fenleno.coding.education.viewmodels.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in mask 0xd, so the next pass fetches the lesson-type LiveData from the
            // new view model and moves the slot 0 registration to it.
            mDirtyFlags |= 0x4L;
        }
        // notify observers that the view model variable changed
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSectionSectionName = null;
        boolean sectionVideoLesson = false;
        com.fenleno.coding.education.model.Section section = this.section;
        com.fenleno.coding.education.viewmodels.MainViewModel viewModel = this.viewModel;
        int subtitleTextColor = 0;
        int titleTextColor = 0;
        int progressTrackColor = 0;
        java.lang.String textSectionSectionIdIntString = null;
        int viewModelSectionUserProgressProgress = 0;
        com.fenleno.coding.education.model.LessonType viewModelSelectedLessonTypeGet = null;
        java.lang.String textSectionDisplayIdIntString = null;
        int itemLayoutVisibility = 0;
        androidx.lifecycle.LiveData<com.fenleno.coding.education.model.LessonType> viewModelSelectedLessonType = null;

        long dirtyFlagsAny = dirtyFlags & 0xaL;
        if (dirtyFlagsAny != 0) {

            // A null section leaves name null, video lesson false and progress 0, giving the
            // inactive colors and a subtitle of "0".
            if (section != null) {
                viewModelSectionSectionName = section.getSectionName();
                sectionVideoLesson = section.isVideoLesson();
                viewModelSectionUserProgressProgress = section.getSectionProgress();
            }

            if(dirtyFlagsAny != 0) {
                // Marks which subtitle string to build: 0x2000 for a video lesson, 0x1000
                // otherwise; only the marked one is computed below.
                if(sectionVideoLesson) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // sections without progress are shown in the inactive colors
            boolean sectionNotStarted = viewModelSectionUserProgressProgress == 0;
            if((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= sectionNotStarted ? 0xa80L : 0x540L;
            }
            // Example: progress 0 gives secondary_color for title and subtitle and color_inactive
            // for the track; a progress of 55 gives white, bright_green and color_track.
            subtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.subtitleText, sectionNotStarted ? ColorResources.secondary_color : ColorResources.bright_green);
            titleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, sectionNotStarted ? ColorResources.secondary_color : ColorResources.white);
            progressTrackColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.progressBar, sectionNotStarted ? ColorResources.color_inactive : ColorResources.color_track);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // A null view model yields a null LiveData, and registering null in slot 0 drops
                // any earlier observer.
                viewModelSelectedLessonType = (viewModel != null) ? viewModel.getLessonType() : null;

            // Registering makes later value changes reach onFieldChange; LiveData delivers them
            // only while the binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelSelectedLessonType);

                // Reads the value current at this pass; it is null if the LiveData holds none.
                viewModelSelectedLessonTypeGet = (viewModelSelectedLessonType != null) ? viewModelSelectedLessonType.getValue() : null;

            boolean viewModelSelectedLessonTypeGetTEXTViewModelSelectedLessonTypeGetTEXT = (viewModelSelectedLessonTypeGet) == (com.fenleno.coding.education.model.LessonType.TEXT);
            if((dirtyFlags & 0xdL) != 0) {
                // TEXT makes the item layout VISIBLE; any other lesson type, or a null value,
                // makes it GONE.
                if(viewModelSelectedLessonTypeGetTEXTViewModelSelectedLessonTypeGetTEXT) {
                        dirtyFlags |= 0x20L;
                    itemLayoutVisibility = View.VISIBLE;
                }
                else {
                        dirtyFlags |= 0x10L;
                    itemLayoutVisibility = View.GONE;
                }
            }
        }
        // Runs only in a pass that set 0x1000, meaning a dirty section part for a non-video
        // section; display id 7 becomes "7".
        if ((dirtyFlags & 0x1000L) != 0) {
            textSectionDisplayIdIntString = String.valueOf((section != null? section.getDisplayId(): 0));
        }
        // Set only for video lessons; section id 12 becomes "12".
        if ((dirtyFlags & 0x2000L) != 0) {
            textSectionSectionIdIntString = String.valueOf((section != null? section.getSectionId(): 0));
        }

        if ((dirtyFlags & 0xaL) != 0) {

            // These four adapter calls receive the section itself, which may be null.
            ViewBindingAdapters.setSectionBox(this.imageView, section);
                this.progressBar.setProgress(viewModelSectionUserProgressProgress);
            this.progressBar.setTrackColor(progressTrackColor);
            ViewBindingAdapters.setSectionRate(this.statusIcon, section);
            ViewBindingAdapters.setSectionRateByGrade(this.lockIcon, section);
            ViewBindingAdapters.setSectionRatePerfect(this.arrowIcon, section);
            TextViewBindingAdapter.setText(this.titleText, viewModelSectionSectionName);
                this.titleText.setTextColor(titleTextColor);
            // Exactly one of the two strings was built in this pass, and this choice picks that
            // one.
            TextViewBindingAdapter.setText(this.subtitleText, sectionVideoLesson ?textSectionSectionIdIntString:textSectionDisplayIdIntString);
                this.subtitleText.setTextColor(subtitleTextColor);
        }
        // Separate from the section block, so either part can be redrawn without the other.
        if ((dirtyFlags & 0xdL) != 0) {

            this.itemLayout.setVisibility(itemLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // 31 and 44 are the ids the section and view model setters notify with; other ids return
        // false.
        if (31 == variableId) {
            setSection((com.fenleno.coding.education.model.Section) variable);
        } else if (44 == variableId) {
            setViewModel((com.fenleno.coding.education.viewmodels.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
