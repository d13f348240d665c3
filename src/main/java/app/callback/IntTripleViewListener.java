/*
 * Callback notified with three changed integers plus the view they concern.
 */
package app.callback;

import android.view.View;

public interface IntTripleViewListener {
    void onIntsChanged(int first, int second, int third, View view);
}
