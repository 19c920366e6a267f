/*
 * Mutable holder of logging settings that HLog.Builder fills and HLog.init reads; fields that are
 * not set keep the defaults below.
 */
package app.log;

import app.log.dispatch.LogFilter;

public class LogConfig {
    /**
     * String settings start empty rather than null. Unless setLogName is called, Builder.build
     * sees an empty log name and returns null.
     */
    public String folderPath = "";
    public String fileName = "";
    public String logName = "";
    public String processTag = "";
    /**
     * The defaults are level 1, maxFileCount 1 and retentionDays 7; HLog.init reads them when they
     * are not overridden.
     */
    public int level = 1;
    public int maxFileCount = 1;
    public int retentionDays = 7;
    /**
     * tagProvider and filter stay null unless a caller sets them.
     */
    public TagProvider tagProvider;
    public LogFilter filter;
    public String fileTag = "";
    /**
     * The default provider answers every getter with an empty string, so getExtraProvider returns
     * a non-null value unless a caller sets null.
     */
    public ExtraProvider extraProvider = new ExtraProvider() {
        @Override
        public final String getDeviceId() {
            return "";
        }

        @Override
        public final String getUserId() {
            return "";
        }

        @Override
        public final String getHeader() {
            return "";
        }
    };

    /**
     * Sets only the log name; HLog.Builder.setLogName also copies the name into the file tag.
     */
    public void setLogName(String logName) {
        this.logName = logName;
    }

    public interface TagProvider {
        String getTag();
    }

    public interface ExtraProvider {
        String getHeader();

        String getUserId();

        String getDeviceId();
    }


    public TagProvider getTagProvider() {
        return tagProvider;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTagProvider(TagProvider tagProvider) {
        this.tagProvider = tagProvider;
    }

    public void setFilter(LogFilter filter) {
        this.filter = filter;
    }

    public void setExtraProvider(ExtraProvider extraProvider) {
        this.extraProvider = extraProvider;
    }

    public ExtraProvider getExtraProvider() {
        return extraProvider;
    }

    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }

    public String getFileName() {
        return fileName;
    }

    public void setRetentionDays(int retentionDays) {
        this.retentionDays = retentionDays;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setFileTag(String fileTag) {
        this.fileTag = fileTag;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getLogName() {
        return logName;
    }

    public void setProcessTag(String processTag) {
        this.processTag = processTag;
    }

    public String getProcessTag() {
        return processTag;
    }

    public String getFileTag() {
        return fileTag;
    }

    public int getLevel() {
        return level;
    }

    public int getRetentionDays() {
        return retentionDays;
    }

    public int getMaxFileCount() {
        return maxFileCount;
    }

    public LogFilter getFilter() {
        return filter;
    }
}
