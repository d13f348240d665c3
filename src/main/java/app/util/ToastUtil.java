/*
 * Turns raw error or message text into a short centered toast built from the
 * transient_notification layout. showToastCenter classifies the text with isNetworkError, rewrites
 * it with translateError, and shows nothing when the result is empty. Otherwise it displays
 * MessageResolver's replacement when that is non-empty, or the rewritten text. Network errors and
 * showToastCenterWithContext reuse the shared static toast, while other messages get a new one.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import taldedor.qiui.com.MyApplication;
import taldedor.qiui.com.R;

/**
 * Toast统一管理类
 *
 */
public class ToastUtil {
    /**
     * Created lazily on the application context and reused by the network-error and context paths,
     * so later calls restyle and reshow the same object.
     */
    public static Toast toast;

    /**
     * These are substring checks only, so any text containing one of the fragments counts,
     * whatever else it says; a null msg throws.
     */
    public static boolean isNetworkError(String msg) {
        if (msg.contains("java.net.ConnectException")
                || msg.contains("java.net.SocketTimeoutException")
                || msg.contains("UnknownHostException")
                || msg.contains("No address associated with hostname")
                || msg.contains("IOException: Canceled")//取消请求
                || msg.contains("io.IOException: request failed , reponse's code is : 404")//服务器 404接口走丢
                || msg.contains("reponse's code is : 404")
                || msg.contains("io.IOException: request failed , reponse's code is : 504")
                || msg.contains("reponse's code is : 504")
                || msg.contains("io.IOException: request failed , reponse's code is : 500")
                || msg.contains("reponse's code is : 500")
                || msg.contains("reponse's code is : 502")
                || msg.contains("StreamResetException: stream was reset: CANCEL")
        ) {
            return true;
        }
        return false;
    }

    /**
     * The checks run one after another on the already rewritten string, so a later match can
     * override an earlier one. Server 500 errors and cancelled requests become an empty string,
     * which callers treat as nothing to show. 504 maps to the error_500 text, and 502 or timeouts
     * map to error_server. Text that matches nothing is returned unchanged.
     */
    public static String translateError(String msg) {
        String s = msg;
        if (s.contains("java.net.ConnectException")) {
            s = MyApplication.getAppContext().getString(R.string.error_net) + " ConnectException";
        }
        if (s.contains("java.net.SocketTimeoutException")
                || s.contains("reponse's code is : 502")) {
            s = MyApplication.getAppContext().getString(R.string.error_server);
        }
        if (s.contains("UnknownHostException")
                || s.contains("No address associated with hostname")) {
            s = MyApplication.getAppContext().getString(R.string.error_net) + " No address associated with hostname";
        }
        if (s.contains("io.IOException: request failed , reponse's code is : 404") || s.contains("reponse's code is : 404")) {
            s = MyApplication.getAppContext().getString(R.string.error_404);
        }
        if (s.contains("io.IOException: request failed , reponse's code is : 504") || s.contains("reponse's code is : 504")) {
            s = MyApplication.getAppContext().getString(R.string.error_500);
        }

        if (s.contains("java.io.IOException: request failed , reponse's code is : 500")
                || s.contains("reponse's code is : 500")
                || s.contains("StreamResetException: stream was reset: CANCEL")
                || s.contains("IOException: Canceled")

        ) {
            s = "";
        }
        return s;
    }


    /**
     * 弹出提示
     */
    public static void showErrorCodeToast(int flag, String code) {
        try {
            // A non-empty code string is shown as it is; otherwise the numeric flag is shown, so
            // flag 7 gives code:7.
            if (code != null && code.length() > 0) {
                showToastCenter(code);
            } else {
                showToastCenter("code:" + flag);
            }
        } catch (Exception e) {
            LogUtil.logError("ToastUtil 错误：" + e);
        }
    }


    /**
     * 弹出提示
     *
     * @param msg 提示内容
     */
    @SuppressLint("ShowToast")
    public static void showToastCenter(String msg) {
        // Logged before any filtering, so even messages that end up suppressed still reach the
        // log.
        LogUtil.logError(msg);
        try {
            boolean errorNet = isNetworkError(msg);
            String errorMsg = translateError(msg);
            // An empty result after translation means the message is suppressed, for example one
            // containing reponse's code is : 500.
            if (errorMsg.length() <= 0) return;
            final View toastRoot = View.inflate(MyApplication.getAppContext(), R.layout.transient_notification, null); //自定义布局
            final TextView message = (TextView) toastRoot.findViewById(R.id.message);
            if (errorNet) {//是网络错误
                if (toast == null) {
                    toast = new Toast(MyApplication.getAppContext());
                }
                // The duration is chosen from the translated text before MessageResolver runs. Ten
                // or more characters gives LENGTH_LONG, so a 12-character text shows long and a
                // 9-character one shows short.
                if (errorMsg.length() >= 10) {
                    toast.setDuration(Toast.LENGTH_LONG);
                } else {
                    toast.setDuration(Toast.LENGTH_SHORT);
                }

                String resolve = MessageResolver.resolveNetError(errorMsg, MyApplication.getAppContext());

                if (resolve.length() > 0) {
                    message.setText(resolve);
                } else {
                    message.setText(errorMsg);
                }

                toast.setView(toastRoot);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // This local toast shadows the static field, so non-network messages never touch
                // the shared instance.
                Toast toast;
                toast = new Toast(MyApplication.getAppContext());
                if (errorMsg.length() >= 10) {
                    toast.setDuration(Toast.LENGTH_LONG);
                } else {
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                String resolve = MessageResolver.resolveNetError(errorMsg, MyApplication.getAppContext());

                if (resolve.length() > 0) {
                    message.setText(resolve);
                } else {
                    message.setText(errorMsg);
                }
                toast.setView(toastRoot);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
            LogUtil.logError("showToastCenterA 错误：" + e);
        }
    }

    @SuppressLint("ShowToast")
    public static void showToastCenterWithContext(String msg, Context context) {
        try {
            // Unlike showToastCenter, there is no network check here, and every message goes
            // through the shared toast.
            String errorMsg = translateError(msg);
            if (errorMsg.length() <= 0) return;
            final View toastRoot = View.inflate(MyApplication.getAppContext(), R.layout.transient_notification, null); //自定义布局
            final TextView message = (TextView) toastRoot.findViewById(R.id.message);
            if (toast == null) {
                toast = new Toast(MyApplication.getAppContext());
            }
            if (errorMsg.length() >= 10) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }

            String resolve = MessageResolver.resolveNetError(errorMsg, MyApplication.getAppContext());

            if (resolve.length() > 0) {
                message.setText(resolve);
            } else {
                message.setText(errorMsg);
            }

            toast.setView(toastRoot);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            LogUtil.logError("showToastCenterB 错误：" + e);
        }

    }

}
