/*
 * Wraps AdInterstitialFullManager to preload an interstitial ad. The constructor only builds the
 * manager with the load callback. A separate call to load with a position id is needed before
 * anything can be shown. show and isReady then act on whatever ad object the manager currently
 * holds, and destroy hands cleanup back to the manager.
 */
package com.ads.manager.preload;

import android.app.Activity;

import com.ads.manager.AdInterstitialFullManager;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

public class PreLoadInterstitialFullManager {

    private AdInterstitialFullManager mAdInterstitialFullManager;

    public PreLoadInterstitialFullManager(Activity activity, String posId, GMInterstitialFullAdLoadCallback loadCallback) {
        mAdInterstitialFullManager = new AdInterstitialFullManager(activity, loadCallback);
    }

    public void load(String posId) {
        mAdInterstitialFullManager.loadAdWithCallback(posId);
    }

    /**
     * Does nothing while the manager holds no ad object yet. The listener is set before showAd so
     * that it is already attached when display begins.
     */
    public void show(Activity activity, GMInterstitialFullAdListener fullAdListener) {
        if (mAdInterstitialFullManager != null && mAdInterstitialFullManager.getGMInterstitialFullAd() != null) {
            mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(fullAdListener);
            mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(activity);
        }
    }

    public boolean isReady() {
        if (mAdInterstitialFullManager.getGMInterstitialFullAd() != null) {
            return mAdInterstitialFullManager.getGMInterstitialFullAd().isReady();
        }

        return false;
    }

    public void destroy() {
        mAdInterstitialFullManager.destroy();
    }
}
