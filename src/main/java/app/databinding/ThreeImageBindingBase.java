/*
 * Holds three ImageView handles, a close button and two images, for a data-binding layout; the
 * subclass supplies them in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView firstImage;

    /**
     * The order is close button, second image, first image; since all three share one type,
     * swapped arguments would compile and mix up the fields.
     */
    protected ThreeImageBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView closeButton, ImageView secondImage, ImageView firstImage) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.secondImage = secondImage;
        this.firstImage = firstImage;
    }
}
