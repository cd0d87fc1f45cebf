/*
 * Binds the bookmarks screen. The bookmark button's background follows the view model's bookmarked
 * flag, and the title shows the selected section's name. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits in
 * one synchronized step and refreshes only the views whose inputs changed. Bit 0x1 marks a
 * bookmarked-flag change, 0x2 a selected-section change, 0x4 a new view model and 0x8 a full
 * invalidation, and each view is guarded by a mask of the bits it depends on.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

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
import app.resources.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

@SuppressWarnings("unchecked,deprecation")
public class BookmarksBinding extends BookmarksBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views without a binding expression are found by id: the close button goes into slot 3
        // and the recycler view into slot 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.closeButton, 3);
        sViewsWithIds.put(ViewIds.recyclerView, 4);
    }
    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * Starts with every bit set, so nothing reads as clean until the constructor's invalidateAll
     * replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public BookmarksBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the title, 2 the bookmark button, and 3 and 4 the
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private BookmarksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, matching the two LiveData registrations, ids 0 and 1,
        // made in executeBindings.
        super(bindingComponent, root, 2
                           , (android.widget.ImageView) bindings[2]
                           , (android.widget.ImageView) bindings[3]
                           , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                           , (android.widget.TextView) bindings[1]
                );
        // The layout tags used to find these views during mapping are cleared here, which leaves
        // the views' tags free.
        this.bookmarkButton.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.sectionTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views get values even before a view model is set. With
        // no view model, the button gets the not-bookmarked drawable and the title gets null text.
        invalidateAll();
    }

    private boolean onChangeViewModelFlag(LiveData<Boolean> ViewModel_bookmarked, int fieldId) {
        // LiveData changes arrive with field id 0. Any other id is ignored and returns false, so
        // no rebind is triggered.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSection(MutableLiveData<Section> Section, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local field 0 is the bookmarked LiveData and 1 is the selected-section LiveData, as
        // registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFlag((LiveData<Boolean>) variable, fieldId);
            case 1:
                return onChangeSection((MutableLiveData<Section>) variable, fieldId);
        }
        return false;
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
            // Copying and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelBookmarked = null;
        MainViewModel viewModel = this.viewModel;
        boolean viewModelBookmarkedGet = false;
        LiveData<Section> sectionLive = null;
        android.graphics.drawable.Drawable bookmarkBtnBgValue = null;
        Section sectionSectionNameSection = null;

        // 0xd combines 0x1, 0x4 and 0x8, the bits the button background depends on. Example: a
        // bookmarked update sets 0x1. Then 0x1 & 0xd is nonzero and the button refreshes, while
        // 0x1 & 0xe is zero and the title is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.bookmarked
                viewModelBookmarked = viewModel.isBookmarkedSection();
            }
            // Re-registers local field 0 on whatever LiveData is current, possibly null when there
            // is no view model, so later value changes come back through onFieldChange.
            updateLiveDataRegistration(0, viewModelBookmarked);


            // safeUnbox turns a null value into false, so a missing flag picks
            // ic_menu_bmarked_active_result.
            if (viewModelBookmarked != null) {
                // read viewModel.bookmarked.getValue()
                viewModelBookmarkedGet = ViewDataBinding.safeUnbox(viewModelBookmarked.getValue());
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelBookmarkedGet) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read viewModel.bookmarked.getValue() ? ic_bookmark_result : ic_menu_bmarked_active_result
            bookmarkBtnBgValue = viewModelBookmarkedGet ? AppCompatResources.getDrawable(this.bookmarkButton.getContext(), DrawableResources.ic_bookmark_result) : AppCompatResources.getDrawable(this.bookmarkButton.getContext(), DrawableResources.ic_menu_bmarked_active_result);
        }
        // 0xe combines 0x2, 0x4 and 0x8, so the title refreshes on a section change, a new view
        // model or a full invalidation, but not on a bookmark change.
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
                // read viewModel.selectedSection
                sectionLive = viewModel.getSelectedSection();
            }
            // Same re-registration as for field 0, here for the selected-section LiveData as local
            // field 1.
            updateLiveDataRegistration(1, sectionLive);


            if (sectionLive != null) {
                // read viewModel.selectedSection.getValue()
                sectionSectionNameSection = sectionLive.getValue();
            }


            // A null section value leaves the name null, so the title is set to null text.
            if (sectionSectionNameSection != null) {
                // read viewModel.selectedSection.getValue().sectionName
                sectionSectionName = sectionSectionNameSection.getSectionName();
            }
        }

        // Views are written only after all values are computed, using the same masks as the reads
        // above.
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setBackground(this.bookmarkButton, bookmarkBtnBgValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.sectionTitle, sectionSectionName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any dirty bit is set, including the bits that setters set
        // before executeBindings runs.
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
            // Overwrites instead of ORing: 0x8 alone falls inside both 0xd and 0xe, so a full pass
            // refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this binding has no such variable.
        if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
