/*
 * The setters only store values in fields that have defaults; nothing reaches log4j until
 * configure runs, which rebuilds the whole setup from those fields. The file appender rolls by
 * size, and the logcat appender writes the bare message.
 */
package com.bradetro.frame.utils.log4j;

import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

import java.io.IOException;

/**
 * Sets log4j up for a file on the device: a rolling file appender on the root logger, an optional
 * logcat appender, and per-logger levels.
 */
public class LogConfigurator {
    private String fileName = "android-log4j.log";
    private Level rootLevel = Level.DEBUG;
    private final java.util.Map<String, Level> levels = new java.util.HashMap<>();
    private boolean immediateFlush = true;
    /**
     * 512 KiB, that is 524288 bytes per file before it rolls.
     */
    private long maxFileSize = 512 * 1024;
    /**
     * With 5, at most five old files are kept besides the live one.
     */
    private int maxBackupSize = 5;
    private boolean useLogCatAppender = true;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRootLevel(Level level) {
        this.rootLevel = level;
    }

    public void setLevel(String loggerName, Level level) {
        // Naming the same logger twice keeps only the last level.
        levels.put(loggerName, level);
    }

    public void setImmediateFlush(boolean immediateFlush) {
        this.immediateFlush = immediateFlush;
    }

    /** Only size-based rolling is offered; a daily roll is not. */
    public void setUseDailyRollingFileAppender(boolean useDaily) {
    }

    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    public void setMaxBackupSize(int maxBackupSize) {
        this.maxBackupSize = maxBackupSize;
    }

    public void setUseLogCatAppender(boolean useLogCatAppender) {
        this.useLogCatAppender = useLogCatAppender;
    }

    public void configure() {
        Logger root = Logger.getRootLogger();
        // Drops every appender and level set before, so calling configure again does not duplicate
        // appenders.
        LogManager.getLoggerRepository().resetConfiguration();
        try {
            RollingFileAppender file = new RollingFileAppender(
                    new PatternLayout("%d - [%p::%c::%C] - %m%n"), fileName);
            file.setMaximumFileSize(maxFileSize);
            file.setMaxBackupIndex(maxBackupSize);
            file.setImmediateFlush(immediateFlush);
            root.addAppender(file);
        } catch (IOException e) {
            // A file that cannot be opened aborts configure before the logcat appender and the
            // levels are applied.
            throw new RuntimeException("cannot open log file " + fileName, e);
        }
        if (useLogCatAppender) {
            root.addAppender(new LogCatAppender(new PatternLayout("%m%n")));
        }
        root.setLevel(rootLevel);
        // Applied after the root level, so these named loggers keep their own level whatever the
        // root level is.
        for (java.util.Map.Entry<String, Level> entry : levels.entrySet()) {
            Logger.getLogger(entry.getKey()).setLevel(entry.getValue());
        }
    }
}
