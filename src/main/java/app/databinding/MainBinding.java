/*
 * Binds a MainViewModel to the main screen and observes its sections LiveData as local field 0.
 * Setting the view model sets bit 4, a change in the list sets bit 1, and invalidateAll sets bit
 * 8. executeBindings then re-registers the LiveData, counts its sections and shows either the
 * content views or the empty layout.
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
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

import com.google.android.material.button.MaterialButton;
import com.fenleno.coding.education.model.Section;
import com.fenleno.coding.education.viewmodels.MainViewModel;

import java.util.List;

public class MainBinding extends MainBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 4 to 7 come from ids. Slots 1 to 3 are the views whose visibility this binding
        // sets.
        viewIdMap.put(ViewIds.imageView8, 4);
        viewIdMap.put(ViewIds.textView10, 5);
        viewIdMap.put(ViewIds.deleteButton, 6);
        viewIdMap.put(ViewIds.reviewCardButton, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public MainBinding(@Nullable DataBindingComponent root, @NonNull View view) {
        // The array has eight slots: the root at 0 plus seven views.
        this(root, view, ViewDataBinding.mapBindings(root, view, 8, includes, viewIdMap));
    }

    private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the sections LiveData, at index 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (ImageView) bindings[4],
                (ConstraintLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (MaterialButton) bindings[7]
                , (TextView) bindings[5]
        );
        // Clears the tags of the three views updated in executeBindings.
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0 is registered, so any other index is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onSectionsChanged((androidx.lifecycle.LiveData) obj, fieldId);
    }

    private boolean onSectionsChanged(androidx.lifecycle.LiveData<List<Section>> sections, int fieldId) {
        // Only field id 0 sets bit 1. Any other id returns false and requests no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Returning true tells ViewDataBinding to request a rebind for the newly set bit.
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable MainViewModel viewmodel) {
        this.viewModel = viewmodel;
        synchronized (this) {
            // Bit 4 marks a new view model. It is OR-ed in so other pending bits survive.
            this.dirtyFlags |= 4L;
        }
        // 44 is the id that setVariable accepts.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        int contentVisibility = 0;
        int emptyVisibility = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a change arriving during the bind schedules
            // another pass.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.viewModel;
        // Mask 13 is 1, 4 and 8: the sections changed, the view model was set, or everything was
        // invalidated.
        if ((dirtyFlagsLocal & 13L) != 0) {
            androidx.lifecycle.LiveData<List<Section>> sections = mainViewModel != null ? mainViewModel.getSections() : null;
            // Observes the current view model's LiveData in local field 0. Passing null drops the
            // previous registration.
            updateLiveDataRegistration(0, sections);
            List<Section> sectionList = sections != null ? sections.getValue() : null;
            // A null view model, a null LiveData or a null value all give a count of 0.
            int itemCount = sectionList != null ? sectionList.size() : 0;
            boolean hasSections = itemCount != 0;
            boolean isEmpty = itemCount == 0;
            if ((dirtyFlagsLocal & 13L) != 0) {
                dirtyFlagsLocal |= hasSections ? 128L : 64L;
            }
            if ((dirtyFlagsLocal & 13L) != 0) {
                dirtyFlagsLocal |= isEmpty ? 32L : 16L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. For example, three sections show the content
            // and list and hide the empty layout, and zero sections do the reverse.
            contentVisibility = hasSections ? 0 : 8;
            emptyVisibility = isEmpty ? 0 : 8;
        }
        if ((dirtyFlagsLocal & 13L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
            this.emptyLayout.setVisibility(emptyVisibility);
            this.sectionList.setVisibility(contentVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside mask 13, so the next bind recomputes both visibilities.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // A value that is not a MainViewModel throws ClassCastException. Other ids return false.
        if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
