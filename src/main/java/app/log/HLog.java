/*
 * Sets up a file logging pipeline on Android. Builder fills one LogConfig, and build places the
 * log folder under a process-named sub-folder before calling init. init builds the OooO0OO_2 core
 * from that config and wraps it in one FileLogSink, which the LogWriter printer, the LogDispatcher
 * and a DefaultLogController all share. initialize then hands that controller to a lifecycle
 * monitor and several watchers. Instance methods that touch printer, dispatcher or writer do
 * nothing before init or after release; release clears those fields and calls teardown to
 * unregister callbacks.
 */
package app.log;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.oplus.log.b.a.d;
import com.oplus.log.core.OooO0OO_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.log.dispatch.LogDispatcher;
import app.log.dispatch.LogFilter;
import app.log.lifecycle.ActivityLifecycleMonitor;
import app.log.monitor.ActivityWatcher;
import app.log.monitor.AppStateWatcher;
import app.log.monitor.SystemWatcher;
import app.log.printer.DefaultLogController;
import app.log.printer.LogController;
import app.log.process.LogEnvironment;
import app.log.process.ProcessInfo;
import app.log.writer.FileLogSink;

public final class HLog {

    /**
     * Holds the application context of the context given to init. It stays null when init gets
     * none, and initialize and teardown then skip the registration work that needs it.
     */
    public Context appContext;
    public LogDispatcher dispatcher;
    public FileLogSink writer;
    public LogWriter printer;
    public AppStateWatcher fileConfig;
    public d receiver;
    public ActivityLifecycleMonitor lifecycleObserver;
    public LogController settings;
    /**
     * Static, so one flag covers every instance. teardown reads it to decide whether swallowed
     * unregister errors print a stack trace.
     */
    public static boolean debugEnabled;
    public static boolean detailEnabled;
    public OooO0OO_2 logger;


    public HLog() {

    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isDetailEnabled() {
        return detailEnabled;
    }

    public final void setLogLevel(int level) {
        if (printer != null) {
            printer.setLogLevel(level);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Never returns null. The fallback LogWriter has a null sink, so anything printed through it
     * is dropped by its sink check.
     */
    public final LogPrinter getPrinter() {
        if (printer != null) {
            return printer;
        }
        return new LogWriter(null);
    }

    public final void setFileLevel(int level) {
        if (printer != null) {
            printer.setFileLevel(level);
        }
    }

    public final void init(Context context, LogConfig logConfig) {

        if (logConfig == null) {
            logConfig = new LogConfig();
        }

        if (context != null) {
            Context safeContext = context.getApplicationContext();
            this.appContext = safeContext;
            LogEnvironment.setContext(safeContext);
        }

        OooO0OO_2.OooO00o_2 coreBuilder = new OooO0OO_2.OooO00o_2();

        coreBuilder.OooO00o = logConfig.getFolderPath();

        coreBuilder.OooO0O0 = logConfig.getLogName();

        coreBuilder = coreBuilder.OooO00o(logConfig.getRetentionDays());

        coreBuilder.OooO0oo = logConfig.getProcessTag();

        coreBuilder.OooO0o0 = "0123456789012345".getBytes();
        coreBuilder.OooO0o = "0123456789012345".getBytes();

        // The core logger is built once per init. The writer wraps it, and the printer and
        // dispatcher below are both given this same writer, so every output path ends in one sink.
        logger = coreBuilder.OooO0O0();

        writer = new FileLogSink(logger);

        printer = new LogWriter(writer);
        // The config level becomes the printer's file threshold. With the default level 1, a
        // record printed at level 0 never reaches the sink.
        printer.setFileLevel(logConfig.getLevel());
        printer.setLogLevel(logConfig.getMaxFileCount());

        dispatcher = new LogDispatcher(logConfig);
        dispatcher.setSink(writer);
        this.settings = new DefaultLogController(writer);


        printer.print("NearX-HLog", "sdk version : 4.0.6");

        // Must run after settings is assigned, because every watcher created there is handed
        // settings.
        initialize();

    }

    /**
     * Records are dropped silently when dispatcher is null. Record takes the message after the two
     * time values and the flag, not in this method's parameter order.
     */
    public final void writeRecord(String folderPath, String message, long timestamp, long timeMillis, boolean ignoreLevel, String tag) {
        if (dispatcher != null) {
            dispatcher.submit(new LogDispatcher.Record(folderPath, timestamp, timeMillis, ignoreLevel, message, tag), 0);
        }
    }

    public final void addFilter(LogDispatcher.RecordFilter filter) {
        if (dispatcher != null) {
            dispatcher.addFilter(filter);
        }
    }

    public final void addHandler(String name, String value, LogDispatcher.Handler handler) {
        if (dispatcher != null) {
            dispatcher.addHandler(name, value, handler);
        }
    }

    public final void setUploadEnabled(boolean enabled) {
        if (writer != null) {
            if (enabled) {
                writer.startUpload();
            } else {
                writer.stopUpload(null);
            }
        }
    }

    /**
     * teardown runs after dispatcher, printer and settings are cleared, but it still needs
     * appContext and receiver, which it clears itself. writer is dropped last.
     */
    public final void release() {
        dispatcher = null;
        printer = null;
        settings = null;
        teardown();
        writer = null;
    }


    /**
     * The monitor is created and stored even without a context, so teardown can always find it.
     * Its callbacks are registered and its listener list built only when appContext is set, and
     * the cast requires the application context to be an Application.
     */
    public final void initialize() {
        ActivityLifecycleMonitor monitor = new ActivityLifecycleMonitor();
        lifecycleObserver = monitor;
        if (appContext != null) {
            ((Application) appContext.getApplicationContext()).registerActivityLifecycleCallbacks(monitor.callbacks);
            monitor.listeners = new ArrayList<>();
            monitor.listeners.add(new ActivityWatcher(settings));

        }
        if (fileConfig == null) {
            fileConfig = new AppStateWatcher(settings);
            fileConfig.start(appContext);
        }

        receiver = new d(settings);
        receiver.OooO0O0(appContext);
        // Kept only in a local, so neither teardown nor release reaches this watcher afterwards.
        SystemWatcher systemWatcher = new SystemWatcher(settings);
        systemWatcher.start(appContext);

    }

    /**
     * Any exception from unregisterReceiver is caught and printed only while debug is enabled;
     * this includes the one thrown when appContext is already null. The field is cleared either
     * way.
     */
    public final void teardown() {
        d stateReceiver = receiver;
        if (stateReceiver != null) {
            try {
                appContext.unregisterReceiver(stateReceiver);
            } catch (Exception e) {
                if (isDebugEnabled()) {
                    e.printStackTrace();
                }
            }
            receiver = null;
        }
        ActivityLifecycleMonitor monitor = lifecycleObserver;
        if (monitor != null) {
            if (appContext != null) {
                ((Application)appContext.getApplicationContext()).unregisterActivityLifecycleCallbacks(monitor.callbacks);
            }
            lifecycleObserver = null;
        }
        appContext = null;
    }

    /**
     * Each setter changes one shared LogConfig and returns this. build hands that same object to
     * the new HLog, so a builder reused after build mutates the config the new instance was given.
     */
    public static class Builder {
        public LogConfig config = new LogConfig();

        public Builder setFolderPath(String folderPath) {
            this.config.setFolderPath(folderPath);
            return this;
        }

        public Builder setLevel(int level) {
            this.config.setLevel(level);
            return this;
        }

        public Builder setFileName(String fileName) {
            this.config.setFileName(fileName);
            return this;
        }

        public Builder setTagProvider(LogConfig.TagProvider tagProvider) {
            this.config.setTagProvider(tagProvider);
            return this;

        }

        public Builder setFilter(LogFilter filter) {
            this.config.setFilter(filter);
            return this;
        }

        public Builder setExtraProvider(LogConfig.ExtraProvider extraProvider) {
            this.config.setExtraProvider(extraProvider);
            return this;
        }

        /**
         * Returns null unless a log name is set, the context is non-null and it has a files
         * directory. For example, with no folder path, a files dir of /data/app/files and process
         * name main, the folder becomes /data/app/files/main/.
         */
        public HLog build(Context context) {
            if (!TextUtils.isEmpty(config.getLogName()) && context != null && context.getFilesDir() != null) {

                String folderPath = config.getFolderPath();
                if (folderPath != null && !folderPath.isEmpty()) {
                    config.setFolderPath(resolveProcessPath(context, folderPath));
                } else {

                    config.setFolderPath(resolveProcessPath(context, context.getFilesDir().getAbsolutePath()));
                }
                HLog hLog = new HLog();
                hLog.init(context, config);
                return hLog;
            }
            return null;
        }

        // Appends the configured or current process name as a sub-folder
        public final String resolveProcessPath(Context context, String basePath) {
            String processName = null;

            // LogEnvironment.processName, set through setProcessName, wins. Otherwise the name
            // cached in ProcessInfo.currentName is used, and when that is empty the running
            // processes are searched for this pid. A failed search stores null, so the next call
            // searches again.
            if (LogEnvironment.processName.isEmpty()) {
                if (TextUtils.isEmpty(ProcessInfo.currentName)) {
                    int myPid = android.os.Process.myPid();
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                            .getRunningAppProcesses();
                    String currentName = null;
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
                        while (iterator.hasNext()) {
                            ActivityManager.RunningAppProcessInfo info = iterator.next();
                            if (info.pid == myPid) {
                                currentName = info.processName;
                                break;
                            }
                        }
                    }
                    ProcessInfo.currentName = currentName;
                }
                processName = ProcessInfo.currentName;
            } else {
                processName = LogEnvironment.processName;
            }

            // An empty or null name leaves basePath unchanged with no trailing slash; base /logs
            // with name main gives /logs/main/.
            return TextUtils.isEmpty(processName) ? basePath : basePath + "/" + processName + "/";
        }

        public Builder setMaxFileCount(int count) {
            this.config.setMaxFileCount(count);
            return this;
        }

        public Builder setRetentionDays(int retentionDays) {
            this.config.setRetentionDays(retentionDays);
            return this;
        }

        public Builder setLogName(String name) {
            this.config.setLogName(name);
            this.config.setFileTag(name);
            return this;
        }


        public Builder setProcessTag(String processTag) {
            this.config.setProcessTag(processTag);
            return this;
        }


        /**
         * Writes a static field rather than this builder's config, so it affects every later path
         * resolution in the process.
         */
        public Builder setProcessName(String processName) {
            LogEnvironment.processName = processName;
            return this;
        }
    }
}
