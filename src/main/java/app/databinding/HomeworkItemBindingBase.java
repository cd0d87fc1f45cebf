/*
 * Declares a homework item binding: an icon, a title view and a Homework variable that subclasses
 * set through setHomework. The constructor stores the two views passed in by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenleno.coding.education.ui.homeworks.Homework;

abstract public class HomeworkItemBindingBase extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so an implementing subclass can store the value that setHomework receives.
     */
    protected Homework homework;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;

    protected HomeworkItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
                                      TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * Subclasses store the homework and arrange for the views to be updated.
     */
    public abstract void setHomework(@Nullable Homework homework);

}
