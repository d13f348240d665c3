/*
 * Static helpers that network callbacks call to close loading UI: an AlertDialog that is shown and
 * later dismissed, or a RefreshLayout whose refresh and load-more states are ended. The error
 * variants also show the exception text as a centred toast. Apart from the UiThread wrappers, the
 * helpers accept a null dialog or layout and catch exceptions raised while touching the UI. They
 * log those exceptions under the caller's tag with the callback name appended. The UiThread
 * variants run the same helpers through Activity.runOnUiThread.
 */
package app.network2;

import android.app.Activity;
import android.content.Context;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.appcompat.app.AlertDialog;

public class RequestCallbacks {
    /**
     * Dismisses the dialog, then shows the error text. Any exception in between, including one
     * from a null e, is only logged under tag. The log line shows the original e, not the
     * exception that was caught.
     */
    public static void dismissOnError(AlertDialog dialog, Exception e, String tag) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }

            ToastUtil.showToastCenter(e.toString());
        } catch (Exception err) {
            LogUtil.logError(tag + "onError：" + e);
        }
    }

    /**
     * Both finish calls run, so whichever of refresh or load-more is in progress gets ended. A
     * null e makes e.toString() throw, and the catch turns that into a log line ending in "null"
     * instead of a toast.
     */
    public static void hideOnError(RefreshLayout refreshLayout, Exception e, String tag) {
        try {
            if (refreshLayout != null) refreshLayout.finishRefresh();
            if (refreshLayout != null) refreshLayout.finishLoadMore();

            ToastUtil.showToastCenter(e.toString());
        } catch (Exception err) {
            LogUtil.logError(tag + "onError：" + e);
        }
    }

    /**
     * A failing dismiss is only logged, tagged with tag and the callback name. Nothing is thrown to
     * the caller.
     */
    public static void dismissOnResponse(AlertDialog dialog, String tag) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                LogUtil.logError(tag + "onResponse：" + e);
            }
        }
    }

    public static void dismissAfter(String tag, AlertDialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                LogUtil.logError(tag + "onAfter：" + e);
            }
        }
    }

    public static void emptyHook(String tag, RefreshLayout refreshLayout) {

    }

    /**
     * Ends both layout states without a toast, and a null layout skips both finish calls.
     */
    public static void hideAfter(String tag, RefreshLayout refreshLayout) {
        try {
            if (refreshLayout != null) refreshLayout.finishRefresh();
            if (refreshLayout != null) refreshLayout.finishLoadMore();
        } catch (Exception e) {
            LogUtil.logError(tag + "onAfter：" + e);
        }
    }

    /**
     * This is the only helper here that shows the dialog; the dismiss helpers undo it, and a
     * failing show is logged with "onBefore".
     */
    public static void showBefore(String tag, AlertDialog dialog) {
        if (dialog != null) {
            try {
                dialog.show();
            } catch (Exception e) {
                LogUtil.logError(tag + "onBefore：" + e);
            }
        }
    }

    /**
     * Performs the same steps as hideAfter and differs only in the label written to the log.
     */
    public static void hideOnResponse(String tag, RefreshLayout refreshLayout, Context mContext) {
        try {
            if (refreshLayout != null) refreshLayout.finishRefresh();
            if (refreshLayout != null) refreshLayout.finishLoadMore();
        } catch (Exception e) {
            LogUtil.logError(tag + "oResponse：" + e);
        }
    }

    /**
     * mContext must be an Activity. Any other Context makes the cast throw ClassCastException, and
     * a null one throws NullPointerException, both outside the try inside dismissOnError.
     * runOnUiThread runs the lambda at once when already on the UI thread and otherwise posts it.
     */
    public static void dismissOnErrorUiThread(String tag, AlertDialog dialog, Exception e, Context mContext) {
        ((Activity) mContext).runOnUiThread(() -> RequestCallbacks.dismissOnError(dialog, e, tag));
    }

    public static void hideOnErrorUiThread(String tag, RefreshLayout refreshLayout, Exception e, Context mContext) {
        ((Activity) mContext).runOnUiThread(() -> RequestCallbacks.hideOnError(refreshLayout, e, tag));
    }

    public static void dismissOnResponseUiThread(String tag, AlertDialog dialog, Context mContext) {
        ((Activity) mContext).runOnUiThread(() -> RequestCallbacks.dismissOnResponse(dialog, tag));
    }
}
