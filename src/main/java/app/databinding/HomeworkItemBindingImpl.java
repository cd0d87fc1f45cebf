/*
 * Binds one Homework to a list-item row. The row background, and the title's text and colour,
 * follow whether the homework is completed and its display number. setHomework or setVariable
 * stores the item and sets a dirty bit, requestRebind schedules executeBindings, and
 * executeBindings snapshots and clears the bits, derives the values once and applies them. Bit 0x1
 * means the homework changed and 0x2 means invalidateAll; hasPendingBindings reports whether any
 * bit is still set.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.StringResourceIds;
import app.resources.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

import com.fenleno.coding.education.ui.homeworks.Homework;

public class HomeworkItemBindingImpl extends HomeworkItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The view found by id goes to slot 2 of the three-slot bindings array; mapBindings fills
        // the other slots, which the constructor reads as the root and the text view.
        sViewsWithIds.put(ViewIds.imageView11, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout root;

    /**
     * mapBindings returns an array of three views, and the private constructor relies on each
     * slot's type matching its cast.
     */
    public HomeworkItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private HomeworkItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, so the row is drawn even if
        // setHomework is never called.
        invalidateAll();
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableVersion) {
        return false;
    }

    @Override
    public void setHomework(@Nullable Homework homework) {
        this.homework = homework;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the new homework under id 7.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter running meanwhile sets
            // its bit after the clear and is handled by the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Homework homework = this.homework;
        boolean homeworkCompleted = false;
        int homeworkDisplayNumber = 0;
        Drawable boxBgColor = null;
        int stringTextColorValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null homework the defaults stay: not completed and number 0. The row then
                // gets the inactive box, the secondary colour and the title formatted with 0.
                if (homework != null) {
                    homeworkCompleted = homework.isCompleted();
                    homeworkDisplayNumber = homework.getDisplayNumber();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(homeworkCompleted) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }

                // Example: a completed homework with display number 3 gives box_homework_active,
                // white text and homework_s formatted with 3.
                boxBgColor = AppCompatResources.getDrawable(root.getContext(), homeworkCompleted ? DrawableResources.box_homework_active : DrawableResources.box_homework_inactive);

                stringTextColorValue = ViewDataBinding.getColorFromResource(titleText, homeworkCompleted ? ColorResources.white : ColorResources.secondary_color);
        }
        String javaLangStringTitleTextAndroidStringHomeworkDHomeworkDisplayNumber = null;

        if ((dirtyFlags & 0x3L) != 0) {
                javaLangStringTitleTextAndroidStringHomeworkDHomeworkDisplayNumber = titleText.getResources().getString(StringResourceIds.homework_s, Integer.valueOf(homeworkDisplayNumber));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.root, boxBgColor);
            TextViewBindingAdapter.setText(this.titleText, javaLangStringTitleTextAndroidStringHomeworkDHomeworkDisplayNumber);
            this.titleText.setTextColor(stringTextColorValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (7 == variableId) {
            setHomework((Homework) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
