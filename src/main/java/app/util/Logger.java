/*
 * Static logging helpers whose logInfo, logWarn and logMessage bodies are empty, so every call
 * produces no output here, including the text that logThrowable and logError build.
 */
package app.util;

import android.util.Log;

public class Logger {
    public static boolean stackTraceEnabled;

    public static void enableStackTrace() {
        stackTraceEnabled = true;
    }

    public static void logInfo(String tag, String message) {
    }

    public static void logWarn(String tag, String message) {
    }

    /**
     * Appends the detail to the message with no separator. After enableStackTrace has run, the
     * detail is the full stack trace after a marker; otherwise it is only getMessage, which
     * StringBuilder appends as the text null when absent.
     */
    public static void logThrowable(String tag, String message, Throwable throwable) {
        String detail = null;
        if (throwable != null) {
            StringBuilder sb = new StringBuilder();
            if (stackTraceEnabled) {
                sb.append("##Throwable##").append(Log.getStackTraceString(throwable));
            } else {
                sb.append(throwable.getMessage());
            }
            detail = sb.toString();
        } else {
            detail = "throwable is null";
        }
        logMessage(tag, message + detail);
    }

    public static void logError(String tag, Throwable throwable) {
        logThrowable(tag, "", throwable);
    }

    public static void logMessage(String tag, String message) {
    }
}
