/*
 * Keeps one level row in step with its three variables and with two LiveData values of the
 * MainViewModel. The setters and the two LiveData callbacks only OR bits into mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock, recomputes only
 * the values whose inputs changed, and writes them to the views. A level counts as locked when its
 * ordinal is above the current level's ordinal, and that result sets the row alpha. The icon,
 * texts, text colors and progress bar come from the level, the current level, the lesson type and
 * the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.core.ViewBindingAdapters;
import app.resources.StringResourceIds;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.model.LessonType;
import com.fenleno.coding.education.model.Level;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public class LevelItemBindingImpl extends LevelItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 current-level LiveData, 0x2 lesson-type LiveData, 0x4 completed, 0x8 viewModel,
     * 0x10 level, 0x20 full refresh. Bits 0x40 to 0x200 appear only in executeBindings' local
     * copy. Every change after construction holds the instance lock.
     */
    private long mDirtyFlags = -1L;
    public LevelItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LevelItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots that onFieldChange handles. Each index must hold a
        // view of the cast type or the cast throws; index 0 is the root ConstraintLayout.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (LinearProgressIndicator) bindings[4]
            );
        this.icon.setTag(null);
        this.checkMark.setTag(null);
        this.titleText.setTag(null);
        this.levelText.setTag(null);
        this.subtitleText.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 is part of every mask that
                // executeBindings tests, so it alone forces a full refresh.
                mDirtyFlags = 0x20L;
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
        // Slot 0 is the view model's current level and slot 1 its lesson type, matching the
        // updateLiveDataRegistration calls. Returning true tells the base class that the change
        // affects the views.
        switch (localFieldId) {
            case 0 :
                return onChangeLevel(((androidx.lifecycle.LiveData<Level>) object), fieldId);
            case 1 :
                return onChangeLessonType(((androidx.lifecycle.MutableLiveData<LessonType>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeLevel(androidx.lifecycle.LiveData<Level> Level, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLessonType(androidx.lifecycle.MutableLiveData<LessonType> LessonType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCompleted(@Nullable Boolean Completed) {
        this.completed = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setLevel(@Nullable Level Level) {
        this.level = Level;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the bits under one lock means a change that arrives while views are
        // being written sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean completed = this.completed;
        int completedViewINVISIBLEViewVISIBLE = 0;
        MainViewModel viewModel = this.viewModel;
        int iconResId = 0;
        int textResId = 0;
        Level level = this.level;
        int levelOrdinal = 0;
        int currentLevelOrdinal = 0;
        boolean levelLocked = false;
        LessonType lessonType = null;
        Level currentLevel = null;
        boolean completedBoolean = false;
        java.lang.String levelTitle = null;
        float rootAlpha = 0;
        androidx.lifecycle.LiveData<Level> viewModelGetCurrentLevel = null;
        androidx.lifecycle.LiveData<LessonType> viewModelGetLessonType = null;
        // The 0x24 mask means completed changed or a full refresh is due. A null completed unboxes
        // to false, which leaves the check mark visible.
        long completedBits = dirtyFlags & 0x24L;
        if (completedBits != 0) {
            completedBoolean = safeUnbox(completed);
            if (completedBits != 0) {
                dirtyFlags |= completedBoolean ? 0x100L : 0x200L;
            }
            if (completedBoolean) {
                completedViewINVISIBLEViewVISIBLE = View.INVISIBLE;
            } else {
                completedViewINVISIBLEViewVISIBLE = View.VISIBLE;
            }
        }
        // The 0x3b mask covers every input except completed; within it the view model's two
        // LiveData are fetched and registered, so later value changes arrive through
        // onFieldChange.
        if ((dirtyFlags & 0x3bL) != 0) {
            if (viewModel != null) {
                viewModelGetCurrentLevel = viewModel.getLevel();
                viewModelGetLessonType = viewModel.getLessonType();
            }
            updateLiveDataRegistration(0, viewModelGetCurrentLevel);
            updateLiveDataRegistration(1, viewModelGetLessonType);
            if (viewModelGetCurrentLevel != null) {
                currentLevel = viewModelGetCurrentLevel.getValue();
            }
            if (viewModelGetLessonType != null) {
                lessonType = viewModelGetLessonType.getValue();
            }
            long levelBits = dirtyFlags & 0x39L;
            // A missing current level leaves its ordinal at 0, so any level with an ordinal above
            // 0 counts as locked.
            if (levelBits != 0 && currentLevel != null) {
                currentLevelOrdinal = currentLevel.ordinal();
            }
            if ((dirtyFlags & 0x30L) != 0 && level != null) {
                iconResId = level.getIconResId();
                textResId = level.getTextResId();
            }
            if (levelBits != 0) {
                if (level != null) {
                    levelOrdinal = level.ordinal();
                }
                // levels beyond the current one are shown dimmed
                levelLocked = levelOrdinal > currentLevelOrdinal;
                if (levelBits != 0) {
                    dirtyFlags |= levelLocked ? 0x80L : 0x40L;
                }
                // For example, level ordinal 3 against current ordinal 1 is locked and gets alpha
                // 0.6, while ordinal 1 against 1 gets alpha 1.0.
                rootAlpha = levelLocked ? 0.6f : 1.0f;
                if ((dirtyFlags & 0x30L) != 0) {
                    // The title is the level string, a space and the one-based position, so
                    // ordinal 2 ends in " 3". A null level gives position 1.
                    levelTitle = titleText.getResources().getString(StringResourceIds.level) + " " + (levelOrdinal + 1);
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.icon.setImageResource(iconResId);
            TextViewBindingAdapter.setText(this.titleText, levelTitle);
            // A resource id of 0 means there was no level, so the label is cleared instead of
            // being handed to setText(int).
            if (textResId != 0) {
                this.levelText.setText(textResId);
            } else {
                this.levelText.setText(null);
            }
        }
        if ((0x24L & dirtyFlags) != 0) {
            this.checkMark.setVisibility(completedViewINVISIBLEViewVISIBLE);
        }
        // Text colors and alpha depend on both levels, so they rerun under 0x39, which leaves out
        // lesson type and completed.
        if ((0x39L & dirtyFlags) != 0) {
            ViewBindingAdapters.setLevelTextColor(this.titleText, level, currentLevel);
            ViewBindingAdapters.setLevelTextColor(this.levelText, level, currentLevel);
            ViewBindingAdapters.setLevelTextColor(this.subtitleText, level, currentLevel);
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(rootAlpha);
            }
        }
        // Progress text and bar also depend on the lesson type, hence the wider 0x3b mask.
        if ((dirtyFlags & 0x3bL) != 0) {
            ViewBindingAdapters.setLevelProgressText(this.subtitleText, level, currentLevel, lessonType, viewModel);
            ViewBindingAdapters.setLevelProgress(this.progressBar, level, currentLevel, lessonType);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (13 == variableId) {
            setCompleted((Boolean) variable);
        } else if (17 == variableId) {
            setLevel((Level) variable);
        } else if (44 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
