/*
 * Thin static wrappers over android.util.Log that send every message under one fixed tag, plus a
 * helper that turns an exception and all of its causes into text so that logThrowable can write it
 * at error level.
 */
package app.bluetooth3;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/*
 *以下代码是使用Android提供的Log类output日志，
 *其中logError（）用于输出错误信息，
 *stackTraceToString（）用于将异常堆栈信息转化成字符串，
 *logVerbose（）和logWarning（）分别用于输出详细信息和警告信息，
 *logThrowable（）用于输出异常信息。
 */
public class BluetoothLog {
    public static void logError(String message) {
        Log.e("miio-bluetooth", message);
    }

    public static String stackTraceToString(Throwable exception) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        // Walks the cause chain and prints each throwable's full trace in turn, so a wrapped
        // exception also shows its root cause; a null argument gives an empty string.
        for (; exception != null; exception = exception.getCause()) {
            exception.printStackTrace(writer);
        }
        String stackTraceString = stringWriter.toString();
        writer.close();
        return stackTraceString;
    }

    public static void logVerbose(String message) {
        Log.v("miio-bluetooth", message);
    }

    public static void logWarning(String message) {
        Log.w("miio-bluetooth", message);
    }

    public static void logThrowable(Throwable t) {
        logError(stackTraceToString(t));
    }
}
