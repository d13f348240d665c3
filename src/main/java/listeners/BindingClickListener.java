package listeners;

import android.view.View;

/**
 * Click listener the data-binding classes hand to their views: it passes each click on to the
 * binding together with the id the binding gave this listener.
 */
public final class BindingClickListener implements View.OnClickListener {

    final ClickHandler mListener;
    final int mSourceId;

    public BindingClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
