/*
 * Base of the generated binding for the bookmarks layout. It holds four non-null views that the
 * subclass constructor passes in, and the view model variable. The subclass implements
 * setViewModel and stores the model in the protected field. getViewModel reads that field back, so
 * it returns null until a model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenleno.coding.education.viewmodels.MainViewModel;

/**
 * Views of fragment_video_list, plus the MainViewModel variable it reads.
 */
public abstract class BookmarksBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView bookmarkButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView sectionTitle;

    /**
     * Protected so the subclass's setViewModel can store it; null until set.
     */
    protected MainViewModel viewModel;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; it is passed
     * straight on to ViewDataBinding.
     */
    protected BookmarksBindingBase(Object bindingComponent, View root, int localFieldCount,
                                   ImageView bookmarkButton, ImageView closeButton, RecyclerView recyclerView,
                                   TextView sectionTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bookmarkButton = bookmarkButton;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
        this.sectionTitle = sectionTitle;
    }

    @Nullable
    public MainViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
