/*
 * Abstract holder for a zoomable photo layout. It has zoom-in and zoom-out buttons, a PhotoView,
 * and the url variable whose setter the concrete binding implements to load the image and show or
 * hide the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.getstream.photoview.PhotoView;

public abstract class PhotoZoomBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageZoomIn;
    @NonNull
    public final ImageView imageZoomOut;
    @NonNull
    public final PhotoView photoView;
    /**
     * May be null. The concrete binding treats null like an empty url.
     */
    @Nullable
    protected String url;

    protected PhotoZoomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageZoomIn, ImageView imageZoomOut, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageZoomIn = imageZoomIn;
        this.imageZoomOut = imageZoomOut;
        this.photoView = photoView;
    }

    public abstract void setUrl(@Nullable String url);
}
