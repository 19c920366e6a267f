/*
 * Forwards printed records to an optional LogSink when tag and message are non-empty and the level
 * clears the file threshold.
 */
package app.log;

import android.text.TextUtils;

import app.log.printer.BaseLogPrinter;
import app.log.writer.LogSink;

public final class LogWriter extends BaseLogPrinter {
    public final LogSink listener;

    public LogWriter(LogSink sink) {
        this.listener = sink;
    }

    @Override
    public final void printLog(String tag, String message, boolean toConsole, byte level) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message)) {
            // Only levels at or above the file level reach the sink
            if (getFileLevel() != -1 && level >= getFileLevel() && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(message) && this.listener != null) {
                this.listener.write(tag, message, level, getLogContext());
            }
            if (toConsole && getLogLevel() != -1) {
                getLogLevel();
            }
        }
    }
}
