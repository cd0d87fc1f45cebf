/*
 * Abstract holder for the lecture screen's views and its MainViewModel, used by the concrete
 * binding that locates the views and fills them in. The constructor only stores the references
 * passed to it. Subclasses choose which view slot each one comes from, and implement setViewModel
 * to record the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.fenleno.coding.education.viewmodels.MainViewModel;

public abstract class LectureBaseBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable slots the subclass registers with
     * updateLiveDataRegistration. Every other parameter becomes one of the public final view
     * fields.
     */
    protected LectureBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , ImageView closeButton
        , app.databinding.PhotoZoomBinding lectureImage1
        , app.databinding.PhotoZoomBinding lectureImage2
        , app.databinding.PhotoZoomBinding lectureImage3
        , MaterialButton nextButton
        , LinearProgressIndicator progressBar
        , ScrollView scrollView
        , TextView sectionText
        , TextView lectureText
        , TextView lectureTitleText
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.closeButton = closeButton;
        this.lectureImage1 = lectureImage1;
        this.lectureImage2 = lectureImage2;
        this.lectureImage3 = lectureImage3;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.sectionText = sectionText;
        this.lectureText = lectureText;
        this.lectureTitleText = lectureTitleText;
        this.titleText = titleText;
    }

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView closeButton;

    /**
     * These are nested bindings for three included image layouts. Each has its own views and
     * receives an image URL from the subclass through setUrl.
     */
    @NonNull
    public final app.databinding.PhotoZoomBinding lectureImage1;

    @NonNull
    public final app.databinding.PhotoZoomBinding lectureImage2;

    @NonNull
    public final app.databinding.PhotoZoomBinding lectureImage3;

    @NonNull
    public final MaterialButton nextButton;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView sectionText;

    @NonNull
    public final TextView lectureText;

    @NonNull
    public final TextView lectureTitleText;

    @NonNull
    public final TextView titleText;

    /**
     * This changes only through setViewModel. Subclasses read it when they rebind, and
     * getViewModel returns it as last set, possibly null.
     */
    protected MainViewModel viewModel;

    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }
}
