/*
 * Fires a repeating callback on the main thread every units milliseconds until stopped. start
 * posts a Runnable to a main-looper Handler. Each run calls the listener, then reposts itself
 * while isEnd is false. end sets isEnd and removes the pending post. release cancels the post and
 * clears the listener and the Runnable reference.
 */
package com.bradetro.frame.utils.pulse;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class Pulse implements IPulse {

    /**
     * Interval in milliseconds between pulses, also passed to the listener. A change takes effect
     * at the next repost, because each post reads the current value.
     */
    private int units = 1000;
    /**
     * volatile so a stop written on another thread is seen by the main-thread Runnable. true means
     * stopped.
     */
    private volatile boolean isEnd = true;

    private OnListener listener;

    /**
     * Only the Runnable is posted in this class. handleMessage would fire the listener for a plain
     * message sent here while running.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null && !isEnd)
                listener.onPulse(units);
        }
    };
    private Runnable runnable = new Runnable() {
        // The first pulse comes one interval after start, and each run reposts with the current
        // units, so pulses keep that spacing.
        public void run() {
            if (handler == null) return;
            if (listener != null)
                listener.onPulse(units);
            if (!isEnd) {
                if (handler != null)
                    handler.postDelayed(this, units);
            } else {
                if (handler != null)
                    handler.removeCallbacks(this);
            }
        }
    };

    @Override
    public void start() {
        // A running loop is stopped first, so repeated start() calls never stack loops.
        end();
        isEnd = false;
        if (handler != null)
            handler.postDelayed(runnable, units);
    }

    @Override
    public void end() {
        isEnd = true;
        if (handler != null)
            handler.removeCallbacks(runnable);
    }

    @Override
    public int getUnits() {
        return units;
    }

    @Override
    public void setUnits(int units) {
        this.units = units;
    }

    @Override
    public OnListener getListener() {
        return listener;
    }

    @Override
    public void setListener(OnListener listener) {
        this.listener = listener;
    }

    @Override
    public void release() {
        // Removes the pending post and drops the listener and Runnable references held by this
        // object.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            listener = null;
            runnable = null;
        }
    }
    public boolean isEnd() {
        return isEnd;
    }
}
