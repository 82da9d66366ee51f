/*
 * Fires a repeating callback on the main thread every units milliseconds, driven by a
 * java.util.Timer. start cancels any earlier timer, then schedules a TimerTask that runs at once
 * and then every units ms. Each run sends an empty message to a main-looper Handler, whose
 * handleMessage calls the listener only while isEnd is false. end and release both cancel and drop
 * the timer and the task.
 */
package com.bradetro.frame.utils.pulse;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class PulseEx implements IPulse {

    //perform task regularly
    private Timer mTimer;
    private TimerTask mTimerTask;

    private int units = 1000;
    /**
     * Written on the caller's thread and read in handleMessage on the main thread. Because it is
     * checked there, messages already queued when end runs are dropped.
     */
    private volatile boolean isEnd = true;

    private OnListener listener;

    //Handler message processing mechanism
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null && !isEnd)
                listener.onPulse(units);
        }
    };

    @Override
    public void start() {
        end();
        isEnd = false;
        // A fresh Timer is made on each start because a cancelled Timer cannot schedule again.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            public void run() {
                // The message's what code is units. handleMessage ignores it and passes the units
                // field instead.
                if (handler != null)
                    handler.sendEmptyMessage(units);
            }
        };
        // Delay 0, so the first pulse comes right away, unlike Pulse. The period is read once
        // here, so setUnits only changes it at the next start.
        mTimer.schedule(mTimerTask,0,units);
    }

    @Override
    public void end() {
        isEnd = true;
        if (mTimer != null) {
            // cancel stops the timer thread, and purge removes cancelled tasks from its queue.
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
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
        isEnd = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public boolean isEnd() {
        return isEnd;
    }
}
