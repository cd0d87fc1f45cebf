/*
 * Binds the zoomable photo layout to a url. The root layout is hidden when the url is null or
 * empty, and the url is handed to ViewBindingAdapters.loadImage for the PhotoView. setUrl only
 * sets bit 0x1 and requests a rebind, invalidateAll sets 0x2, and executeBindings consumes those
 * bits. No observable fields are registered, so onFieldChange never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.ViewBindingAdapters;
import app.resources.ViewIds;

public class PhotoZoomImplBinding extends PhotoZoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The zoom buttons have no binding expressions and are found by id into slots 2 and 3.
        sViewsWithIds.put(ViewIds.btnZoomOut, 2);
        sViewsWithIds.put(ViewIds.btnZoomIn, 3);
    }
    @NonNull
    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public PhotoZoomImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the photo view, and 2 and 3 the zoom buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The local field count is 0, so no id can match and every call returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Sets the value of url to the binding object.
     */
    @Override
    public void setUrl(@Nullable String Url) {
        this.url = Url;
        synchronized (this) {
            // update requested bit
            mDirtyFlags |= 0x1L;
        }
        // 9 is the id that setVariable routes to this setter.
        notifyPropertyChanged(9);
        // notify change
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setUrl call during the pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String urlValue = url;
        int isUrlEmptyVisibilityViewGONEViewVISIBLE = 0;
        boolean isNull = false;
        boolean isUrlEmpty = false;

        // 0x3 combines a url change and a full invalidation, the only two bits that can be set
        // from outside.
        if ((dirtyFlags & 0x3L) != 0) {
            // read url == null
            isNull = (urlValue) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNull) {
                    // 0x8 marks a null url and 0x4 a non-null one. The 0x4 bit then gates the
                    // isEmpty read so it never runs on null.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: an empty url sets 0x4, isEmpty gives true and the layout becomes GONE. A null
        // url sets 0x8 instead, skips this read, and is forced to empty below.
        if ((dirtyFlags & 0x4L) != 0) {

            if (urlValue != null) {
                // read url.empty
                isUrlEmpty = urlValue.isEmpty();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (isNull) {
                // a missing url is handled like an empty one
                isUrlEmpty = true;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isUrlEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read isUrlEmpty ? View.GONE : View.VISIBLE
            isUrlEmptyVisibilityViewGONEViewVISIBLE = isUrlEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Visibility and image are updated under the same mask, and loadImage is called even when
        // the layout is being hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            // GONE takes the whole root out of layout, zoom buttons included.
            this.mRootLayout.setVisibility(isUrlEmptyVisibilityViewGONEViewVISIBLE);
            ViewBindingAdapters.loadImage(this.photoView, urlValue);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so a full pass applies the current url to both the
            // visibility and the image.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private PhotoZoomImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are registered, since url is a plain value and not observable.
        super(bindingComponent, root, 0
                           , (android.widget.ImageView) bindings[3]
                           , (android.widget.ImageView) bindings[2]
                           , (io.getstream.photoview.PhotoView) bindings[1]
                );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Only the root and the photo view carried binding tags, so only those tags are cleared.
        this.photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable was not taken.
        if (9 == variableId) {
            setUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
