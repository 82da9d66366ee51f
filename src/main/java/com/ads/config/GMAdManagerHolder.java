package com.ads.config;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * Initialises the ad SDK once per process, with the app id and name from AppConfigConsts.
 */
public class GMAdManagerHolder {

    private static boolean sInit;

    /**
     * synchronized, so two threads calling at once cannot both see sInit false and initialise the
     * SDK twice.
     */
    public static synchronized void init(Context context) {
        if (sInit) {
            return;
        }
        // The application context, so the SDK does not keep the calling activity.
        GMMediationAdSdk.initialize(context.getApplicationContext(), buildConfig());
        // Set only after initialize returns, so if it throws, the next call tries again.
        sInit = true;
    }

    private static GMAdConfig buildConfig() {
        return new GMAdConfig.Builder()
                .setAppId(AppConfigConsts.TTAD_APPID)
                .setAppName(AppConfigConsts.APP_NAME)
                .build();
    }
}
