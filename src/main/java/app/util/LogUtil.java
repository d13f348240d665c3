/*
 * Writes messages to Logcat and cuts error text longer than 3 * 1024 characters into pieces of
 * that size, logged in order; log and error forward to logError, and debug forwards to logDebug.
 */
package app.util;

import android.util.Log;

public class LogUtil {

    public static void logError(String message) {
        if (message.length() <= 3 * 1024) {
            Log.e("123", message);
        } else {
            // For example, 7000 characters are logged as 3072, then 3072, then the remaining 856.
            while (message.length() > 3 * 1024) {
                String logChip = message.substring(0, 3 * 1024);
                message = message.substring(3 * 1024);
                // Each piece is exactly 3072 characters long, so the recursive call takes the
                // first branch and logs it at once.
                logError(logChip);
            }
            logError(message);
        }
    }

    // 带 TAG 的 error 日志，TAG 或 message 为空时不输出。
    // 按 TAG 分段输出：每段都带上 TAG。
    public static void logErrorWithTag(String tag, String message) {
        if (tag == null || tag.length() == 0 || message == null || message.length() == 0) {
            return;
        }
        if (message.length() <= 3 * 1024) {
            Log.e(tag, message);
        } else {
            while (message.length() > 3 * 1024) {
                String logChip = message.substring(0, 3 * 1024);
                message = message.substring(3 * 1024);
                Log.e(tag, logChip);
            }
            Log.e(tag, message);
        }
    }

    public static void logDebug(String message) {
        // Debug output uses the tag "log", while logError writes under "123".
        Log.d("log", message);
    }

    public static void log(String message) {
        logError(message);
    }

    public static void error(String message) {
        logError(message);
    }

    public static void debug(String message) {
        logDebug(message);
    }
}
