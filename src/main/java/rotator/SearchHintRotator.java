/*
 * Rotates keywords through a TextSwitcher on the main thread. start shows the current keyword and
 * posts the next Runnable, which advances the index and reposts itself every interval milliseconds
 * while running. Detaching from the window cancels the pending step, and reattaching posts it
 * again, so no steps run while the view is off screen.
 */
package rotator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * Turns a TextSwitcher into a search box hint that shows the keywords one after another, every
 * interval milliseconds, in the given text colour.
 */
public class SearchHintRotator {
    public final TextSwitcher switcher;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String[] keywords = new String[0];
    public long interval = 3000;
    public int index = 0;
    public boolean running = false;

    public final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || keywords.length == 0) {
                return;
            }
            // Wraps around: with three keywords, index 2 goes to 0.
            index = (index + 1) % keywords.length;
            switcher.setText(keywords[index]);
            handler.postDelayed(this, interval);
        }
    };

    public SearchHintRotator(Context context, TextSwitcher switcher, int textColor) {
        this.switcher = switcher;
        switcher.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first keeps a single pending step, so repeated attaches cannot start a
                // second chain.
                handler.removeCallbacks(next);
                if (running && keywords.length > 0) {
                    handler.postDelayed(next, interval);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(next);
            }
        });
        // A ViewSwitcher takes at most two children, so the factory is set only on an empty
        // switcher.
        if (switcher.getChildCount() == 0) {
            switcher.setFactory(() -> {
                TextView view = new TextView(context);
                view.setTextColor(textColor);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                view.setSingleLine(true);
                view.setGravity(Gravity.CENTER_VERTICAL);
                return view;
            });
        }
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setKeywords(String[] keywords) {
        this.keywords = keywords != null ? keywords : new String[0];
        // The index restarts so it stays inside the new array; a running rotation picks up the new
        // keywords on its next step.
        index = 0;
    }

    /**
     * Shows the first keyword at once, then rotates.
     */
    public void start() {
        handler.removeCallbacks(next);
        if (keywords.length == 0) {
            return;
        }
        running = true;
        // setCurrentText shows the keyword without the switch animation.
        switcher.setCurrentText(keywords[index]);
        handler.postDelayed(next, interval);
    }

    /**
     * The keyword showing now, or "" when there is none.
     */
    public String getCurrentKeyword() {
        return keywords.length == 0 ? "" : keywords[index];
    }
}
