/*
 * One ad object is made in the constructor for a fixed unit id; it is loaded in place and never
 * replaced. The config callback doubles as the load step: it runs directly when the config is
 * ready and is registered otherwise. show and isReady both treat a null ad, left by destroy, as
 * nothing to do.
 */
package com.ads.manager.preload;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

/**
 * Like PreLoadRewardManager, this starts loading in the constructor (waiting for the SDK config if
 * it has not arrived yet); show() then shows the loaded interstitial.
 */
public class PreLoadInterstitialManager {

    private GMInterstitialAd mGMInterstitialAd;
    private GMInterstitialAdLoadCallback mLoadCallback;

    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            mGMInterstitialAd.loadAd(new GMAdSlotInterstitial.Builder().build(), mLoadCallback);
        }
    };

    public PreLoadInterstitialManager(Activity activity, String adUnitId, GMInterstitialAdLoadCallback loadCallback) {
        mGMInterstitialAd = new GMInterstitialAd(activity, adUnitId);
        mLoadCallback = loadCallback;
        if (GMMediationAdSdk.configLoadSuccess()) {
            // Calling the callback by hand keeps a single load path for both cases.
            mSettingConfigCallback.configLoad();
        } else {
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    public void show(Activity activity, GMInterstitialAdListener interstitialAdListener) {
        if (mGMInterstitialAd != null) {
            // The listener is set before showAd so that events from this showing reach it.
            mGMInterstitialAd.setAdInterstitialListener(interstitialAdListener);
            mGMInterstitialAd.showAd(activity);
        }
    }

    public boolean isReady() {
        // False after destroy, and until the SDK reports the loaded ad ready.
        return mGMInterstitialAd != null && mGMInterstitialAd.isReady();
    }

    public void destroy() {
        // Unregistered first, so a config arriving later cannot reach loadAd after the ad is
        // released.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mGMInterstitialAd != null) {
            mGMInterstitialAd.destroy();
            mGMInterstitialAd = null;
        }
    }
}
