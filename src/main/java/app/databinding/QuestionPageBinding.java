/*
 * Declares the views of an onboarding question page: a title, its container and a RecyclerView for
 * the options. It also declares the question variable that feeds the title. inflate creates the
 * layout under an optional parent, with the shorter overload using the default binding component.
 * The subclass implements setQuestion, and getQuestion returns the last value stored, which is
 * null before any call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import com.fenleno.coding.education.ui.onboarding.firstsession.OnboardingQuestion;

public abstract class QuestionPageBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    /**
     * Neither this class nor its implementation sets anything on this list; it is only exposed.
     */
    @NonNull
    public final RecyclerView optionsList;

    protected OnboardingQuestion question;

    protected QuestionPageBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, TextView titleText, RecyclerView optionsList) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.optionsList = optionsList;
    }

    public abstract void setQuestion(@Nullable OnboardingQuestion question);

    @NonNull
    public static QuestionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuestionPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_onb_page_question, root, attachToRoot, bindingComponent);
    }

    @Nullable
    public OnboardingQuestion getQuestion() {
        return question;
    }
}
