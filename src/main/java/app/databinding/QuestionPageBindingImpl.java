/*
 * Binds an OnboardingQuestion to the question page. setQuestion stores it and sets dirty bit 0,
 * and executeBindings writes the question's text resource into the title. The light background and
 * the title colour are fixed values, applied only on a full rebind (bit 1), which invalidateAll
 * sets and the constructor triggers once. Every access to the flag word holds this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ColorResources;
import app.resources.DrawableResources;
import app.resources.ViewIds;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingQuestion;
import androidx.appcompat.content.res.AppCompatResources;

public class QuestionPageBindingImpl extends QuestionPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The container and the options list are found by id. Only slots 0 and 1, the root and the
        // title, carry binding tags and have them cleared.
        sViewsWithIds.put(ViewIds.linearLayout14, 2);
        sViewsWithIds.put(ViewIds.recyclerView, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public QuestionPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private QuestionPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1], (RecyclerView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone makes executeBindings reapply the colour and the background as well as
            // the title.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setQuestion(@Nullable OnboardingQuestion question) {
        this.question = question;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Holds a colour value. It stays 0 unless the full-rebind bit is set, and it is used only
        // under that same check.
        int flag = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int questionQuestionResId = 0;
        OnboardingQuestion question = this.question;

        // bit 0: question changed, bit 1: full rebind
        long flagBits = dirtyFlags & 0x3;
        if (flagBits != 0) {
            if (question != null) {
                questionQuestionResId = question.getQuestionResId();
            }
        }
        // Checks only bit 1, so a plain question change does not reload the colour or the
        // background drawable.
        if ((dirtyFlags & 2) != 0) {
            flag = getColorFromResource(titleText, ColorResources.onboarding_light_title);
        }

        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, AppCompatResources.getDrawable(rootLayout.getContext(), DrawableResources.bg_onboarding_light));
            this.titleText.setTextColor(flag);
        }
        if (flagBits != 0) {
            // Runs on either bit. For example, dirtyFlags 1 gives flagBits 1, so only this line
            // runs and the colour and background stay untouched.
            this.titleText.setText(questionQuestionResId);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (23 == variableId) {
            setQuestion((OnboardingQuestion) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
