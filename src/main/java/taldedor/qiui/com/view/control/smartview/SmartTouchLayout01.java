package taldedor.qiui.com.view.control.smartview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The SmartTouchLayout for an image shown in a dialog: the same pinch, double-tap and drag
 * handling, but a single tap and a drag-down report to the EventListener (onClose and onCancel)
 * instead of finishing the activity, so the caller closes its own dialog.
 */
public class SmartTouchLayout01 extends SmartTouchLayout {

    public interface EventListener {
        /**
         * A single tap while not zoomed.
         */
        void onClose();

        /**
         * Released after dragging down far enough to dismiss.
         */
        void onCancel();
    }

    public EventListener eventListener;

    public SmartTouchLayout01(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tap timer hands its count to whatever handler this field holds.
        releaseHandler = new CloseHandler();
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        boolean dismiss = dismissOnRelease
                && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL);
        if (dismiss) {
            // Cleared first, so the layout snaps back instead of finishing the activity.
            dismissOnRelease = false;
        }
        boolean handled = super.onTouchEvent(ev);
        if (dismiss && eventListener != null) {
            eventListener.onCancel();
        }
        return handled;
    }

    /**
     * One tap closes unless zoomed; any other count toggles zoom at the last down point.
     */
    public class CloseHandler extends ReleaseHandler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                if (!zoomed && !multiTouch && eventListener != null) {
                    eventListener.onClose();
                }
            } else {
                toggleZoom(touchDownX, touchDownY);
            }
        }
    }
}
