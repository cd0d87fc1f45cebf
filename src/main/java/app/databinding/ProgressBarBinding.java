/*
 * Abstract binding for a progress box that shows one HomeworkLevel. It holds final references to
 * the box, the decoration, the progress indicator and two text views. It also holds the
 * progressState field that the implementation reads when binding. Subclasses pass the views in and
 * implement setProgressState to store into that field and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import progress.HomeworkLevel;

public abstract class ProgressBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView boxImage;
    @NonNull
    public final ImageView decorImage;
    @NonNull
    public final LinearProgressIndicator progressIndicator;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;

    public abstract void setProgressState(@Nullable HomeworkLevel progressState);

    protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView boxImage
        , ImageView decorImage
        , LinearProgressIndicator progressIndicator
        , TextView valueText
        , TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boxImage = boxImage;
        this.decorImage = decorImage;
        this.progressIndicator = progressIndicator;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    /**
     * Null until setProgressState is called; while it is null, the implementation binds zero
     * values.
     */
    protected HomeworkLevel progressState;
}
