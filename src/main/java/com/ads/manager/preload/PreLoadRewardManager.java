/*
 * Wraps AdRewardManager for a rewarded ad that starts loading as soon as the constructor runs,
 * using the given position id and orientation, so there is no separate load call. show attaches
 * both listeners and displays the ad, isReady reports the held ad's readiness, and destroy passes
 * cleanup to the manager.
 */
package com.ads.manager.preload;

import android.app.Activity;

import com.ads.manager.AdRewardManager;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

public class PreLoadRewardManager {

    private AdRewardManager mAdRewardManager;

    public PreLoadRewardManager(Activity activity, String posId, int orientation, GMRewardedAdLoadCallback rewardedAdLoadCallback) {
        mAdRewardManager = new AdRewardManager(activity, rewardedAdLoadCallback);
        mAdRewardManager.loadAdWithCallback(posId, orientation);
    }

    /**
     * Skips silently when the manager holds no ad; both listeners are set before showRewardAd.
     */
    public void show(Activity activity, GMRewardedAdListener rewardedAdListener, GMRewardedAdListener playAgainListener) {
        if (mAdRewardManager != null && mAdRewardManager.getGMRewardAd() != null) {
            mAdRewardManager.getGMRewardAd().setRewardAdListener(rewardedAdListener);
            mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(playAgainListener);
            mAdRewardManager.getGMRewardAd().showRewardAd(activity);
        }
    }

    public boolean isReady() {
        if (mAdRewardManager.getGMRewardAd() != null) {
            return mAdRewardManager.getGMRewardAd().isReady();
        }

        return false;
    }

    public void destroy() {
        mAdRewardManager.destroy();
    }
}
