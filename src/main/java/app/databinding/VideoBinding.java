/*
 * Holds typed references to a video page's image, Media3 PlayerView and title text. It also keeps
 * a nullable visible flag: a subclass implements its setter, and its getter returns the last value
 * set, or null before any call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class VideoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final PlayerView videoView;
    @NonNull
    public final TextView titleText;
    // variables
    protected Boolean mVisible;

    protected VideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TextView titleText, PlayerView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.videoView = videoView;
        this.titleText = titleText;
    }

    public abstract void setVisible(@Nullable Boolean visible);

    @Nullable
    public Boolean getVisible() {
        return mVisible;
    }
}
