/*
 * Moves focus from the current EditText to the next one as soon as one character is typed, so a
 * row of single-character fields fills in order.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class FocusAdvanceWatcher implements TextWatcher {
    public EditText current;
    public EditText next;

    public FocusAdvanceWatcher(EditText current, EditText next) {
        this.current = current;
        this.next = next;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入完成时切换焦点到下一个 EditText
        if (before == 0 && count == 1) {
            current.clearFocus();
            next.requestFocus();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // No implementation needed
    }
}
