// Stands in for the ad SDK (com.bytedance.msdk), which no registry here serves; it answers no fill.
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Stand-in only: the error every load gets. */
    public static AdError noFill() {
        return new AdError(20001, "no fill (ad SDK stand-in)");
    }
}
