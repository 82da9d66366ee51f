// Stands in for the ad SDK (com.bytedance.msdk), which no registry here serves; it answers no fill.
package com.bytedance.msdk.api.v2.ad.reward;

/** Type only: com.ads passes it through and calls none of its methods. */
public interface GMRewardedAdListener {
}
