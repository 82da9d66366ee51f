/*
 * Checks how the ad managers handle a load requested before the mediation SDK is initialised. The
 * init flags are reset by reflection, and an interstitial load is requested twice. Init then runs,
 * and the manager's private state and show count are read back. Finally, a reward manager reports
 * its load error straight to the given callback.
 */
package com.ads

import androidx.appcompat.app.AppCompatActivity
import com.ads.config.GMAdManagerHolder
import com.ads.manager.action.PreLoadInterstitialFullManagerEx
import com.ads.manager.action.PreLoadInterstitialFullManagerEx.StateEnum
import com.ads.manager.preload.PreLoadRewardManager
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Looks up a declared field on a class (for statics) or on an object's class, and makes it
     * accessible.
     */
    private fun field(owner: Any, name: String) =
        (owner as? Class<*> ?: owner.javaClass).getDeclaredField(name).apply { isAccessible = true }

    @Test
    fun initThenEveryLoadFailsAndNothingIsShown() {
        // Statics outlive a test in Robolectric's shared sandbox: start with the SDK not initialised.
        field(GMAdManagerHolder::class.java, "sInit").set(null, false)
        field(GMMediationAdSdk::class.java, "sInitialized").set(null, false)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // Before init the load waits for the SDK config, and a second loadAndShow starts no second load.
        val interstitial = PreLoadInterstitialFullManagerEx(activity, "id")
        interstitial.loadAndShow()
        interstitial.loadAndShow()
        assertEquals(StateEnum.loading, field(interstitial, "state").get(interstitial))

        GMAdManagerHolder.init(activity)
        assertTrue(GMMediationAdSdk.configLoadSuccess())
        // After init, the waiting load has run and failed: the state is loadError, with nothing
        // shown.
        assertEquals(StateEnum.loadError, field(interstitial, "state").get(interstitial))
        assertEquals(0, field(interstitial, "showCount").get(interstitial))

        val errors = mutableListOf<AdError>()
        val reward = PreLoadRewardManager(activity, "id", 1, GMRewardedAdLoadCallback { errors += it })
        // The error is already recorded when the constructor returns.
        assertEquals(1, errors.size)
        assertFalse(reward.isReady())
    }
}
