package com.bradetro.frame.utils.pulse;

/**
 * A repeating tick every units milliseconds, reported to its listener.
 */
public interface IPulse {
    void start();

    void end();

    int getUnits();

    void setUnits(int units);

    OnListener getListener();

    void setListener(OnListener listener);

    void release();
}
