// Stands in for the ad SDK (com.bytedance.msdk), which no registry here serves; it answers no fill.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {
    public GMRewardAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        // Fails every time, before loadAd returns; the real SDK answers after loading.
        callback.onRewardVideoLoadFail(AdError.noFill());
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
    }

    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
    }

    public void showRewardAd(Activity activity) {
    }

    public boolean isReady() {
        return false;
    }

    public void destroy() {
    }
}
