// Stands in for the ad SDK (com.bytedance.msdk), which no registry here serves; it answers no fill.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

/** Only the failure is declared: the stand-in never loads an ad. */
public interface GMRewardedAdLoadCallback {
    void onRewardVideoLoadFail(AdError adError);
}
