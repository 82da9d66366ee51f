// Stands in for the ad SDK (com.bytedance.msdk), which no registry here serves; it answers no fill.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public class GMInterstitialAd {
    public GMInterstitialAd(Activity activity, String adUnitId) {
    }

    public void loadAd(GMAdSlotInterstitial adSlot, GMInterstitialAdLoadCallback callback) {
        // Fails every time, before loadAd returns; the real SDK answers after loading.
        callback.onInterstitialLoadFail(AdError.noFill());
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
    }

    public void showAd(Activity activity) {
    }

    public boolean isReady() {
        return false;
    }

    public void destroy() {
    }
}
