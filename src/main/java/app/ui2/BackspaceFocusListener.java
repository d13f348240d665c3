/*
 * Moves focus back to the previous EditText when delete is pressed in an empty current field, for
 * chained single-character inputs; a null previous disables the jump.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class BackspaceFocusListener implements View.OnKeyListener {
    public final EditText previous;
    public final EditText current;

    public BackspaceFocusListener(EditText previous, EditText current) {
        this.previous = previous;
        this.current = current;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (previous != null && current.getText().toString().isEmpty()) {
                // 当前 EditText 已清空内容，切换到上一个 EditText
                current.clearFocus();
                previous.requestFocus();
            }
        }
        // Returning false leaves the key unconsumed, so the EditText still handles delete
        // normally.
        return false;
    }
}
