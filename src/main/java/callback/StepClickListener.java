package callback;

import android.view.View;

/**
 * A click listener that forwards each click to its binding together with the id it was made with,
 * so one binding method can route the clicks of several views.
 */
public final class StepClickListener implements View.OnClickListener {
    private final Listener listener;
    private final int sourceId;

    public StepClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, View view);
    }
}
