/*
 * Compile-time constants for the ad setup and the app's display name.
 */
package com.ads.config

object AppConfigConsts {

    const val AD_FULL_INTERSTITIAL_ID = ""

    /**
     * 穿山甲appId
     * */
    const val TTAD_APPID = "YOUR_TTAD_APP_ID"

    const val APP_NAME = "真香短视频"

}
