// Stands in for the ad SDK (com.bytedance.msdk), which no registry here serves; it answers no fill.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Initialising "loads" the config at once: callbacks registered before then run on initialize. */
public class GMMediationAdSdk {
    private static boolean sInitialized;
    private static final List<GMSettingConfigCallback> sCallbacks = new ArrayList<>();

    /**
     * Config callbacks run here, at once; the real SDK first fetches its config over the network.
     */
    public static synchronized void initialize(Context context, GMAdConfig config) {
        sInitialized = true;
        List<GMSettingConfigCallback> pending = new ArrayList<>(sCallbacks);
        sCallbacks.clear();
        for (GMSettingConfigCallback callback : pending) {
            callback.configLoad();
        }
    }

    public static synchronized boolean configLoadSuccess() {
        return sInitialized;
    }

    public static synchronized void registerConfigCallback(GMSettingConfigCallback callback) {
        if (sInitialized) {
            callback.configLoad();
        } else if (!sCallbacks.contains(callback)) {
            sCallbacks.add(callback);
        }
    }

    public static synchronized void unregisterConfigCallback(GMSettingConfigCallback callback) {
        sCallbacks.remove(callback);
    }
}
