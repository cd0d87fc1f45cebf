/*
 * Binds a bookmarked-section row. The name text and type icon follow the row's section, and the
 * bookmark icon shows the active radio drawable when that section is the view model's selected
 * section. Setters and the selected-section LiveData only set bits in mDirtyFlags and request a
 * rebind, and executeBindings takes those bits and refreshes the views that depend on them. Bit
 * 0x1 marks a selected-section change, 0x2 a new section, 0x4 a new view model and 0x8 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.fenleno.coding.education.model.Section;
import com.fenleno.coding.education.viewmodels.MainViewModel;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources.DrawableResources;
import androidx.appcompat.content.res.AppCompatResources;

public class ItemBookmarkedImplBinding extends ItemBookmarkedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ItemBookmarkedImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the type icon, 2 the bookmark icon and 3 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    private ItemBookmarkedImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the selected-section LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                           , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                           , (android.widget.ImageView) bindings[2]
                           , (android.widget.ImageView) bindings[1]
                           , (android.widget.TextView) bindings[3]
                );
        this.rootLayout.setTag(null);
        this.bookmarkIcon.setTag(null);
        this.typeIcon.setTag(null);
        this.sectionNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeSection(MutableLiveData<Section> Section, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSection((MutableLiveData<Section>) variable, fieldId);
        }
        return false;
    }

    /**
     * Sets the value of section to the binding object.
     */
    @Override
    public void setSection(@Nullable Section section) {
        this.section = section;
        synchronized (this) {
            // update requested bit
            mDirtyFlags |= 0x2L;
        }
        // 31 is the id that setVariable routes to this setter.
        notifyPropertyChanged(31);
        // notify change
        super.requestRebind();
    }

    /**
     * Sets the value of viewModel to the binding object.
     */
    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // update requested bit
            mDirtyFlags |= 0x4L;
        }
        // 44 is the id that setVariable routes to this setter.
        notifyPropertyChanged(44);
        // notify change
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String sectionSectionName = null;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets changes that arrive mid-pass be
            // picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Section section = this.section;
        MainViewModel viewModel = this.viewModel;
        boolean sectionIsVideoLesson = false;
        android.graphics.drawable.Drawable typeIconIcLessonDrawableResultTypeIconIcVideoLesson = null;
        android.graphics.drawable.Drawable bookmarkIconBtnRadioActiveResultBookmarkIconBtnRadioInactiveResult = null;
        LiveData<Section> viewModelSelectedSection = null;
        Section viewModelSelectedSectionGetSectionSection = null;

        // 0xa is 0x2 plus 0x8. The name and type icon depend only on the row's section, so a new
        // view model or a selection change alone leaves them as they are.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null section the name stays null and the video flag stays false, so the
            // text-lesson drawable is used.
            if (section != null) {
                // read section.sectionName
                sectionSectionName = section.getSectionName();
                // read section.isVideoLesson()
                sectionIsVideoLesson = section.isVideoLesson();
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (sectionIsVideoLesson) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read section.isVideoLesson() ? ic_video_lesson : ic_text_lesson
            typeIconIcLessonDrawableResultTypeIconIcVideoLesson = sectionIsVideoLesson ? AppCompatResources.getDrawable(this.typeIcon.getContext(), DrawableResources.ic_video_lesson) : AppCompatResources.getDrawable(this.typeIcon.getContext(), DrawableResources.ic_text_lesson);
        }
        // 0xf covers all four bits because the bookmark icon depends on both the section and the
        // view model's selection. Example: a selection change sets only 0x1, which passes this
        // mask but not 0xa, so only the bookmark icon is redrawn.
        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.selectedSection
                viewModelSelectedSection = viewModel.getSelectedSection();
            }
            // Re-registers local field 0 on the current selected-section LiveData, which may be
            // null when there is no view model, so its updates come back through onFieldChange.
            updateLiveDataRegistration(0, viewModelSelectedSection);


            if (viewModelSelectedSection != null) {
                // read viewModel.selectedSection.getValue()
                viewModelSelectedSectionGetSectionSection = viewModelSelectedSection.getValue();
            }
            // Compares references, not equals, so a different Section object with the same
            // contents counts as not selected. When both the selected value and the row's section
            // are null, the row counts as selected.
            boolean selectedSectionGetSectionSection = viewModelSelectedSectionGetSectionSection == section;
            if ((dirtyFlags & 0xfL) != 0) {
                if (selectedSectionGetSectionSection) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.selectedSection.getValue() == section ? btn_radio_active_result : btn_radio_inactive_result
            bookmarkIconBtnRadioActiveResultBookmarkIconBtnRadioInactiveResult = selectedSectionGetSectionSection ? AppCompatResources.getDrawable(this.bookmarkIcon.getContext(), DrawableResources.btn_radio_active_result) : AppCompatResources.getDrawable(this.bookmarkIcon.getContext(), DrawableResources.btn_radio_inactive_result);
        }

        // Views are written after all values are computed, using the same masks as the reads.
        if ((dirtyFlags & 0xfL) != 0) {

            ViewBindingAdapter.setBackground(this.bookmarkIcon, bookmarkIconBtnRadioActiveResultBookmarkIconBtnRadioInactiveResult);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.typeIcon, typeIconIcLessonDrawableResultTypeIconIcVideoLesson);
            TextViewBindingAdapter.setText(this.sectionNameText, sectionSectionName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes both 0xa and 0xf, so a full pass refreshes all three bound views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken.
        if (31 == variableId) {
            setSection((Section) variable);
        } else if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
