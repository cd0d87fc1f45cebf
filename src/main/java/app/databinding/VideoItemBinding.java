/*
 * Concrete binding for a video item layout with a player view, an image and a text, none of which
 * carry binding expressions. It declares no variables and observes nothing, so executeBindings
 * only clears the dirty flag. The binding finds the views once and exposes them through the fields
 * inherited from MediaPlayerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import app.resources.ViewIds;

public class VideoItemBinding extends MediaPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slots 1 to 3 of the four-entry array built by mapBindings; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(ViewIds.playerView, 1);
        sViewsWithIds.put(ViewIds.imageView35, 2);
        sViewsWithIds.put(ViewIds.textView40, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public VideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

      private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
          // A local field count of 0 matches the empty onFieldChange, since no observable is ever
          // registered.
          super(bindingComponent, root, 0
          , (ImageView) bindings[2]
          , (PlayerView) bindings[1]
          , (TextView) bindings[3]
          );
          this.rootLayout = (ConstraintLayout) bindings[0];
          this.rootLayout.setTag(null);
          this.setRootTag(root);
          invalidateAll();
      }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit. It keeps hasPendingBindings true until the next
            // executeBindings, which has nothing to apply and just resets it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables.
        return false;
    }
}
