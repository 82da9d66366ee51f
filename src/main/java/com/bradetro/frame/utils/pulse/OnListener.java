/*
 * Receives each tick of an IPulse with its units value.
 */
package com.bradetro.frame.utils.pulse;

public interface OnListener {
    void onPulse(int units);
}
