/*
 * Abstract binding for a settings screen. It holds final references to the close button, the
 * certificate texts, a switch, a set of icons and labels, a list and a circular progress
 * indicator, plus two Boolean variables that the implementation binds. Subclasses pass every view
 * through the constructor in a fixed order and implement setActive and setCompleted. setActive's
 * value is stored as certified and setCompleted's as active; each parameter is named after the
 * field it fills, not after its method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class SettingsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView certificateTitle;
    @NonNull
    public final TextView certificateSubtitle;
    @NonNull
    public final SwitchCompat enableSwitch;
    @NonNull
    public final ImageView iconTop;
    @NonNull
    public final ImageView iconMiddle;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final ImageView iconFifth;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final TextView labelFour;
    @NonNull
    public final TextView labelFive;
    @NonNull
    public final TextView labelSix;
    @NonNull
    public final TextView labelSeven;
    @NonNull
    public final TextView labelEight;

    /**
     * The implementation stores the value in active, which controls the visibility of iconFifth
     * and labelSeven.
     */
    public abstract void setCompleted(@Nullable Boolean active);

    /**
     * The implementation stores the value in certified, which enables the certificate controls and
     * swaps the list for the progress indicator.
     */
    public abstract void setActive(@Nullable Boolean certified);

    /**
     * The argument order is the contract with subclasses: swapping two views of the same type here
     * would silently bind them to the wrong fields.
     */
    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView closeButton
        , TextView certificateTitle
        , TextView certificateSubtitle
        , SwitchCompat enableSwitch
        , ImageView iconTop
        , ImageView iconMiddle
        , ImageView iconSecond
        , ImageView iconThird
        , ImageView iconFourth
        , ImageView iconFifth
        , RecyclerView recyclerView
        , CircularProgressIndicator progressIndicator
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
        , TextView labelSix
        , TextView labelSeven
        , TextView labelEight
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.certificateTitle = certificateTitle;
        this.certificateSubtitle = certificateSubtitle;
        this.enableSwitch = enableSwitch;
        this.iconTop = iconTop;
        this.iconMiddle = iconMiddle;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }

    /**
     * Both are boxed and may be null; the implementation unboxes them with safeUnbox, which turns
     * null into false.
     */
    protected Boolean certified;

    protected Boolean active;
}
