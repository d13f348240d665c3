package app.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Static entry to the loading dialogs of DialogHelper: the screens create one and hand it to the
 * request, which shows it while the request runs and dismisses it after.
 */
public class DialogUtil {

    /** A loading dialog with the layout's own text; not shown yet. */
    public static AlertDialog createLoadingDialog(Context context) {
        return new DialogHelper().createBlankDialog(context);
    }

    /** A loading dialog that shows message; not shown yet. */
    public static AlertDialog createLoadingDialog(Context context, String message) {
        return new DialogHelper().createMessageDialog(context, message);
    }
}
