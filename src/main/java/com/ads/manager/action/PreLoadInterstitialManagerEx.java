/*
 * Wraps a preloading interstitial loader for one ad unit and shows its ad at most once per
 * instance. The constructor only stores its arguments. init() must be called before show() can do
 * anything, since it builds the listener and creates the loader. The load callbacks set
 * mIsLoadFail and raise toasts, and the show listener sets mIsShow. show() reads both flags to
 * refuse with a toast or to hand a ready ad to the loader.
 */
package com.ads.manager.action;

import android.app.Activity;
import android.util.Log;

import com.ads.manager.preload.PreLoadInterstitialManager;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TToast;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;

public class PreLoadInterstitialManagerEx {

    private static final String TAG = "PreLoadInterstitial";
    private Activity mContext;
    private String mAdUnitId;
    private boolean mIsShow;
    private boolean mIsLoadFail;
    private PreLoadInterstitialManager mPreLoadInterstitialManager;
    private GMInterstitialAdListener interstitialListener;

    /**
     * init() is not called here, so the loader stays null until the caller runs it.
     */
    public PreLoadInterstitialManagerEx(Activity context, String adUnitId) {
        mAdUnitId = adUnitId;
        mContext = context;
    }

    public void init(){
        initListener();
        initAdLoader();
    }

    /**
     * 广告的相关监听
     */
    public void initListener() {
        interstitialListener = new GMInterstitialAdListener() {

            @Override
            public void onInterstitialShow() {
                // Once set, every later show() only displays the already-shown toast, since
                // nothing in this class clears it.
                mIsShow = true;
                Log.d(TAG, "onInterstitialShow");
            }

            @Override
            public void onInterstitialShowFail(AdError adError) {
                Log.d(TAG, "onInterstitialShowFail");
            }

            @Override
            public void onInterstitialAdClick() {
                Log.d(TAG, "onInterstitialAdClick");
            }

            @Override
            public void onInterstitialClosed() {
                Log.d(TAG, "onInterstitialClosed");
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }
        };
    }

    /**
     * 展示广告
     */
    public void show() {
        // Load failure is checked before the already-shown flag, so a failed instance always gets
        // the failure message.
        if (mIsLoadFail) {
            TToast.show(mContext, "预缓存失败，请退出页面重新进入");
        } else if (mIsShow) {
            TToast.show(mContext, "已经展示过了，请退出页面重新进入");
        } else {
            // If the loader is missing or not yet ready, the call does nothing and no toast is
            // shown.
            if (mPreLoadInterstitialManager != null && mPreLoadInterstitialManager.isReady()) {
                mPreLoadInterstitialManager.show(mContext, interstitialListener);
            }
        }
    }

    /**
     * 缓存插屏 Ad
     */
    private void initAdLoader() {
        // 创建广告加载对象
        mPreLoadInterstitialManager = new PreLoadInterstitialManager(mContext, mAdUnitId, new GMInterstitialAdLoadCallback() {

            @Override
            public void onInterstitialLoadFail( AdError adError) {
                // Stays true for the life of the instance, so show() refuses from now on.
                mIsLoadFail = true;
                TToast.show(mContext, "广告加载失败");
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onInterstitialLoad() {
                TToast.show(mContext, "广告加载成功");
                Log.e(TAG, "load interaction ad success ! ");
            }
        });
    }

    /**
     * 不需要使用的时候，记得调用onDestroy()
     */
    public void onDestroy() {
        // The null check covers an instance whose init() was never called.
        if (mPreLoadInterstitialManager != null) {
            mPreLoadInterstitialManager.destroy();
        }
    }
}
