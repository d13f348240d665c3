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
     * from a null e, is only logged under tag t. The log line shows the original e, not the
     * exception that was caught.
     */
    public static void dismissOnError(AlertDialog dialog, Exception e, String t) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }

            ToastUtil.showToastCenter(e.toString());
        } catch (Exception err) {
            LogUtil.logError(t + "onError：" + e);
        }
    }

    public static void hideOnError(RefreshLayout myRefreshLayout, Exception e, String t) {
        try {
            // Both refresh and load-more are finished, so the caller need not say which one was
            // running.
            if (myRefreshLayout != null) myRefreshLayout.finishRefresh();
            if (myRefreshLayout != null) myRefreshLayout.finishLoadMore();

            ToastUtil.showToastCenter(e.toString());
        } catch (Exception err) {
            LogUtil.logError(t + "onError：" + e);
        }
    }

    /**
     * A failing dismiss is only logged, tagged with t and the callback name. Nothing is thrown to
     * the caller.
     */
    public static void dismissOnResponse(AlertDialog dialog, String t) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                LogUtil.logError(t + "onResponse：" + e);
            }
        }
    }

    public static void dismissAfter(String t, AlertDialog dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                LogUtil.logError(t + "onAfter：" + e);
            }
        }
    }

    /**
     * Does nothing; both arguments are ignored.
     */
    public static void emptyHook(String t, RefreshLayout myRefreshLayout) {

    }

    public static void hideAfter(String t, RefreshLayout myRefreshLayout) {
        try {
            if (myRefreshLayout != null) myRefreshLayout.finishRefresh();
            if (myRefreshLayout != null) myRefreshLayout.finishLoadMore();
        } catch (Exception e) {
            LogUtil.logError(t + "onAfter：" + e);
        }
    }

    public static void showBefore(String t, AlertDialog dialog) {
        if (dialog != null) {
            try {
                dialog.show();
            } catch (Exception e) {
                LogUtil.logError(t + "onBefore：" + e);
            }
        }
    }

    public static void hideOnResponse(String t, RefreshLayout myRefreshLayout, Context mContext) {
        try {
            if (myRefreshLayout != null) myRefreshLayout.finishRefresh();
            if (myRefreshLayout != null) myRefreshLayout.finishLoadMore();
        } catch (Exception e) {
            LogUtil.logError(t + "oResponse：" + e);
        }
    }

    /**
     * mContext must be an Activity. Any other Context throws ClassCastException here, before the
     * work is posted to the UI thread.
     */
    public static void dismissOnErrorUiThread(String t, AlertDialog dialog, Exception e, Context mContext) {
        ((Activity) mContext).runOnUiThread(() -> RequestCallbacks.dismissOnError(dialog, e, t));
    }

    public static void hideOnErrorUiThread(String t, RefreshLayout myRefreshLayout, Exception e, Context mContext) {
        ((Activity) mContext).runOnUiThread(() -> RequestCallbacks.hideOnError(myRefreshLayout, e, t));
    }

    public static void dismissOnResponseUiThread(String t, AlertDialog dialog, Context mContext) {
        ((Activity) mContext).runOnUiThread(() -> RequestCallbacks.dismissOnResponse(dialog, t));
    }
}
