/*
 * Manages one activity's rewarded video, with an orientation carried into the ad slot.
 * loadAdWithCallback stores the unit id and orientation together, then loads at once or waits on
 * the config callback. Both paths end in loadAd, which replaces any previous ad, so getGMRewardAd
 * returns the newest. destroy stops the wait and releases the ad.
 */
package com.ads.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

/**
 * Loads a rewarded video. Each load makes a new ad object; until the SDK config has arrived the
 * load waits for it.
 */
public class AdRewardManager {

    private Activity mActivity;
    private GMRewardedAdLoadCallback mLoadCallback;
    private GMRewardAd mGMRewardAd;
    private String mAdUnitId;
    private int mOrientation;

    /**
     * Uses the fields, not arguments, so the last id and orientation stored before the config
     * arrives are the ones loaded.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(mAdUnitId, mOrientation);
        }
    };

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    /**
     * Null until the first load starts.
     */
    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }

    public void loadAdWithCallback(String adUnitId, int orientation) {
        mAdUnitId = adUnitId;
        mOrientation = orientation;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(adUnitId, orientation);
        } else {
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    private void loadAd(String adUnitId, int orientation) {
        if (mGMRewardAd != null) {
            // Releases the replaced ad before its only reference is overwritten.
            mGMRewardAd.destroy();
        }
        mGMRewardAd = new GMRewardAd(mActivity, adUnitId);
        mGMRewardAd.loadAd(new GMAdSlotRewardVideo.Builder().setOrientation(orientation).build(), mLoadCallback);
    }

    public void destroy() {
        // Done first, so a config arriving after destroy cannot start a new load.
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
        if (mGMRewardAd != null) {
            mGMRewardAd.destroy();
            mGMRewardAd = null;
        }
    }
}
