/*
 * Manages one activity's full-screen interstitial. loadAdWithCallback records the unit id, then
 * loads at once or waits on the config callback. Both paths end in loadAd, so at most one ad
 * object is held and the getter returns the newest. Load results go to the constructor's callback,
 * and destroy ends both the wait and the current ad.
 */
package com.ads.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * Loads a full-screen interstitial. Each load makes a new ad object; until the SDK config has
 * arrived the load waits for it.
 */
public class AdInterstitialFullManager {

    private Activity mActivity;
    private GMInterstitialFullAdLoadCallback mLoadCallback;
    private GMInterstitialFullAd mGMInterstitialFullAd;
    private String mAdUnitId;

    /**
     * Reads mAdUnitId when the config arrives, so calling loadAdWithCallback with "a" and then "b"
     * before the config loads only "b".
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(mAdUnitId);
        }
    };

    public AdInterstitialFullManager(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    /**
     * Null until the first load starts.
     */
    public GMInterstitialFullAd getGMInterstitialFullAd() {
        return mGMInterstitialFullAd;
    }

    public void loadAdWithCallback(String adUnitId) {
        mAdUnitId = adUnitId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(adUnitId);
        } else {
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd(String adUnitId) {
        if (mGMInterstitialFullAd != null) {
            // Releases the replaced ad, which nothing else references once the field is
            // overwritten.
            mGMInterstitialFullAd.destroy();
        }
        mGMInterstitialFullAd = new GMInterstitialFullAd(mActivity, adUnitId);
        mGMInterstitialFullAd.loadAd(new GMAdSlotInterstitialFull.Builder().build(), mLoadCallback);
    }

    public void destroy() {
        // Unregistered first, so a config that arrives later cannot start a load on a destroyed
        // manager.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mGMInterstitialFullAd != null) {
            mGMInterstitialFullAd.destroy();
            mGMInterstitialFullAd = null;
        }
    }
}
