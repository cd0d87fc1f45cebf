/*
 * Declares the binding for one lesson list row. It holds nine view references and four row
 * variables: a lesson, a checked flag, a lesson list and an expanded flag. Subclasses fill the
 * variables through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import subscription.ProductItem;

public abstract class LessonListItemBinding extends androidx.databinding.ViewDataBinding {

    /**
     * These are protected so that a subclass setter can store each value where its binding logic
     * reads it.
     */
    protected ProductItem lesson;
    protected Boolean checked;
    protected List<ProductItem> lessons;
    protected Boolean expanded;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final View divider;
    @NonNull
    public final View footer;

    /**
     * Stores the views exactly as they are passed, so the caller must pass them in this parameter
     * order; the observed-field count goes straight to the base class.
     */
    protected LessonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView titleText,
                                    TextView subtitleText,
                                    TextView durationText,
                                    TextView countText,
                                    FrameLayout container,
                                    TextView statusText,
                                    TextView actionText,
                                    View divider,
                                    View footer) {
        super(_bindingComponent, _root, _localFieldCount);

        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.countText = countText;
        this.container = container;
        this.statusText = statusText;
        this.actionText = actionText;
        this.divider = divider;
        this.footer = footer;
    }

    /**
     * Each setter is left to a subclass, which decides how the value reaches the views; every
     * argument may be null.
     */
    public abstract void setLesson(@Nullable ProductItem lesson);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setLessons(@Nullable List<ProductItem> lessons);

    public abstract void setExpanded(@Nullable Boolean expanded);
}
