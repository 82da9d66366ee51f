/*
 * Offers static logging calls that write each message to two places: a log4j file logger named
 * "AppLog", and logcat. config must run first to set up the file side; until then, only logcat
 * output happens. The file write needs a non-null tag. The logcat write happens only when the
 * call's Android priority is at least the threshold given to config.
 */
package com.bradetro.frame.utils.log4j;

import android.util.Log;

import org.apache.log4j.Level;

public class Logger {

    private static boolean isDebug = false;
    /**
     * Threshold compared against Android priorities: with Log.INFO (4), d checks 3 >= 4 and skips
     * logcat, while w checks 5 >= 4 and writes.
     */
    private static int logLevel = Log.DEBUG;

    private static org.apache.log4j.Logger gLogger = null;

    /**
     * Runs at most once: after the first call sets gLogger, later calls return at once and their
     * arguments are ignored.
     */
    public static void config(String LOG_FILE_PATH, boolean isDebugTag, int levelJudge, int maxFileSize) {
        if (null != gLogger) {
            return;
        }
        isDebug = isDebugTag;
        logLevel = levelJudge;
        LogConfigurator logConfigurator = new LogConfigurator();
        logConfigurator.setFileName(LOG_FILE_PATH);
        logConfigurator.setRootLevel(Level.TRACE);
        logConfigurator.setLevel("AppLog", Level.DEBUG);
        logConfigurator.setImmediateFlush(true);
        // Rolls by size, not by day, keeping one backup; logcat output is off here because the
        // methods below write to logcat themselves.
        logConfigurator.setUseDailyRollingFileAppender(false);
        logConfigurator.setMaxFileSize(maxFileSize);
        logConfigurator.setMaxBackupSize(1);
        logConfigurator.setUseLogCatAppender(false);
        logConfigurator.configure();
        gLogger = org.apache.log4j.Logger.getLogger("AppLog");
    }

    public static void v(String tag, String msg) {
        v(tag, msg, false);
    }

    public static void v(String tag, String msg, boolean isDebugTag) {
        // The file entry is the level label, tag and message joined into one string; a null tag
        // skips only the file write.
        if (tag != null && gLogger != null) {
            gLogger.trace("[VERBOSE][" + tag + "]" + msg);
        }
        if (Log.VERBOSE >= logLevel) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        d(tag, msg, false);
    }

    public static void d(String tag, String msg, boolean isDebugTag) {
        if (tag != null && gLogger != null) {
            gLogger.debug("[Debug][" + tag + "]" + msg);
        }

        if (Log.DEBUG >= logLevel) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        i(tag, msg, false);
    }

    public static void i(String tag, String msg, boolean isDebugTag) {
        if (tag != null && gLogger != null) {
            gLogger.info("[INFO][" + tag + "]" + msg);
        }
        if (Log.INFO >= logLevel) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        w(tag, msg, false);
    }

    public static void w(String tag, String msg, boolean isDebugTag) {
        if (tag != null && gLogger != null) {
            gLogger.warn("[WARN][" + tag + "]" + msg);
        }
        if (Log.WARN >= logLevel) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        w(tag, msg, false, tr);
    }

    /**
     * Only the text reaches the file; the throwable is passed to logcat alone.
     */
    public static void w(String tag, String msg, boolean isDebugTag, Throwable tr) {
        if (tag != null && gLogger != null) {
            gLogger.warn("[WARN][" + tag + "]" + msg);
        }
        if (Log.WARN >= logLevel) {
            Log.w(tag, msg, tr);
        }
    }

    public static void e(String tag, String msg) {
        e(tag, msg, null, false);
    }

    public static void e(String tag, String msg, Throwable tr) {
        e(tag, msg, tr, false);
    }

    public static void e(String tag, String msg, Throwable tr, boolean isDebugTag) {
        if (tag != null && gLogger != null) {
            gLogger.error("[ERROR][" + tag + "]" + msg);
        }
        if (Log.ERROR >= logLevel) {
            Log.e(tag, msg, tr);
        }
    }

    public static void wtf(String tag, String msg) {
        wtf(tag, msg, false);
    }

    public static void wtf(String tag, String msg, boolean isDebugTag) {
        if (tag != null && gLogger != null) {
            gLogger.error("[TERRIBLE ERROR][" + tag + "]" + msg);
        }
        // wtf reuses the ERROR threshold, so it is shown whenever e would be.
        if (Log.ERROR >= logLevel) {
            Log.wtf(tag, msg);
        }
    }

    public static void println(String tag, String msg) {
        if (tag != null && gLogger != null) {
            gLogger.info("[PRINT][" + tag + "]" + msg);
        }
        if (Log.INFO >= logLevel) {
            Log.println(Log.INFO, tag, "[PRINT]" + msg);
        }
    }

    public static void println(String tag, String msg, boolean isDebugTag) {
        // Unlike the two-argument form, this one writes to the file only when isDebugTag is true;
        // logcat gets "[PRINT]" plus the message either way.
        if (tag != null && isDebugTag && gLogger != null) {
            gLogger.info("[PRINT][" + tag + "]" + msg);
        }
        if (Log.INFO >= logLevel) {
            Log.println(Log.INFO, tag, "[PRINT]" + msg);
        }
    }
}
