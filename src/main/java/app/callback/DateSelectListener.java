/*
 * Callback that receives a chosen date together with a view for showing status.
 */
package app.callback;

import android.view.View;

import java.util.Date;

public interface DateSelectListener {
    void onDateSelected(Date date, View statusView);
}
