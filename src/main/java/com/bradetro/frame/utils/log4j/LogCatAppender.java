/*
 * Bridges log4j to Android's logcat: each log4j event reaching append is written with
 * android.util.Log, with the tag built by one layout and the message by another. The log level
 * chooses the Log method: TRACE maps to v, DEBUG to d, INFO to i, WARN to w, ERROR to e and FATAL
 * to wtf. When the event carries a throwable, it is passed along so logcat prints its stack trace.
 */
package com.bradetro.frame.utils.log4j;

import android.util.Log;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.spi.LoggingEvent;

class LogCatAppender extends AppenderSkeleton {
    /**
     * Formats each event into the logcat tag; the shorter constructors set "%c", so the tag is the
     * logger's name.
     */
    protected Layout tagLayout;

    public LogCatAppender(Layout messageLayout, Layout tagLayout) {
        this.tagLayout = tagLayout;
        setLayout(messageLayout);
    }

    public LogCatAppender(Layout messageLayout) {
        // "%c" yields the category (logger) name, so events from different loggers get distinct
        // tags.
        this(messageLayout, new PatternLayout("%c"));

    }

    public LogCatAppender() {
        // "%m%n" is the bare message followed by a line separator.
        this(new PatternLayout("%m%n"));
    }

    @Override
    protected void append(LoggingEvent event) {
        // Only these six level values are handled; any other level (for example a custom one)
        // matches no case and is silently not written.
        switch (event.getLevel().toInt()) {
            case Level.TRACE_INT:
                // Both tag and message are formatted separately for every call, so the two layouts
                // see the same event.
                if (event.getThrowableInformation() != null)
                    Log.v(getTagLayout().format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
                else
                    Log.v(getTagLayout().format(event), getLayout().format(event));
                break;
            case Level.DEBUG_INT:
                if (event.getThrowableInformation() != null)
                    Log.d(getTagLayout().format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
                else
                    Log.d(getTagLayout().format(event), getLayout().format(event));
                break;
            case Level.INFO_INT:
                if (event.getThrowableInformation() != null)
                    Log.i(getTagLayout().format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
                else
                    Log.i(getTagLayout().format(event), getLayout().format(event));
                break;
            case Level.WARN_INT:
                if (event.getThrowableInformation() != null)
                    Log.w(getTagLayout().format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
                else
                    Log.w(getTagLayout().format(event), getLayout().format(event));
                break;
            case Level.ERROR_INT:
                if (event.getThrowableInformation() != null)
                    Log.e(getTagLayout().format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
                else
                    Log.e(getTagLayout().format(event), getLayout().format(event));
                break;
            case Level.FATAL_INT:
                if (event.getThrowableInformation() != null)
                    Log.wtf(getTagLayout().format(event), getLayout().format(event), event.getThrowableInformation().getThrowable());
                else
                    Log.wtf(getTagLayout().format(event), getLayout().format(event));
                break;
        }

    }

    /**
     * The appender holds no stream or file, so there is nothing to release.
     */
    public void close() {
    }

    @Override
    public boolean requiresLayout() {
        // True because append always formats through getLayout(), so a layout must be set before
        // events arrive.
        return true;
    }

    public Layout getTagLayout() {
        return tagLayout;
    }

    public void setTagLayout(Layout tagLayout) {
        this.tagLayout = tagLayout;
    }
}
