/*
 * Printing contract served by LogWriter through BaseLogPrinter and returned by HLog.getPrinter;
 * the level-named methods take a tag, a message and a flag.
 */
package app.log;

public interface LogPrinter {
    void verbose(String tag, String message, boolean logFile);

    void debug(String tag, String message, boolean logFile);

    void info(String tag, String message, boolean logFile);

    void warn(String tag, String message, boolean logFile);

    void print(String tag, String msg);

    void printTo(String tag, String message);

    void printFile(String tag, String logMessage, boolean inBackground);

    void printLine(String process, String msg);


}
