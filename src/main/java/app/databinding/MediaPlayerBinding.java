/*
 * Abstract binding base that only holds the three views of a media item: an image, a player view
 * and a text. It has no variables and no bound values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

public abstract class MediaPlayerBinding extends ViewDataBinding {

    /**
     * Stores the views the subclass passes in and forwards _localFieldCount to the base unchanged.
     */
    protected MediaPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , PlayerView playerView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.playerView = playerView;
        this.textView = textView;
    }

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView textView;

}
