/*
 * Wraps a preloading full-screen interstitial loader for one ad unit with a small state machine,
 * so callers can preload, show, or load and then show. The constructor builds the show listener
 * and the loader. The loader's load callbacks and the listener's show callbacks both write the
 * shared state field. loadAndShow reads that field to ignore the call, show a loaded ad, or start
 * a new load. needShow carries the caller's intent to the load-success callback, which shows at
 * once only when it is set.
 */
package com.ads.manager.action;

import android.app.Activity;
import android.util.Log;

import com.ads.manager.preload.PreLoadInterstitialFullManager;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

public class PreLoadInterstitialFullManagerEx {
    private static final String TAG = "PreLoadInterstitial";//插全屏

    private Activity mContext;
    private String mAdUnitId;
    private boolean mIsShow = false;
    private boolean mIsLoadFail = false;
    private PreLoadInterstitialFullManager mPreLoadInterstitialFullManager;
    private GMInterstitialFullAdListener interstitialListener;

    /**
     * Set by show() and by the load branch of loadAndShow, cleared by preLoad; read only in the
     * load-success callback.
     */
    private boolean needShow = false;//加载完成,是否直接进行展示
    /**
     * loadAndShow treats loading and showing as busy and loaded, loadedWaitShow and cached as
     * ready. Any other value, including unknown, errors, showComplete and showClose, makes it
     * start a fresh load.
     */
    private StateEnum state = StateEnum.unknown;
    /**
     * Grows only when show() actually hands the ad to the loader; loadAndShow stops acting once it
     * passes 2.
     */
    private int showCount = 0;

    public enum StateEnum {
        unknown,
        loading,
        loaded,//加载完成
        loadedWaitShow,//加载完成等待展示
        cached,
        loadError,
        showing,
        showComplete,
        showError,
        showClose
    }

    public PreLoadInterstitialFullManagerEx(Activity context, String adUnitId) {
        mAdUnitId = adUnitId;
        mContext = context;
        init();
    }

    //初始化cache
    public void init() {
        // The listener is built before the loader, so a show() triggered from the load-success
        // callback has a listener to pass.
        initListener();
        initAdLoader();
    }

    /**
     * 广告的相关监听
     */
    public void initListener() {
        interstitialListener = new GMInterstitialFullAdListener() {

            @Override
            public void onInterstitialFullShow() {
                mIsShow = true;
                // Repeats what show() already set, now confirmed by the SDK.
                state = StateEnum.showing;
                Log.d(TAG, "onInterstitialFullShow 插全屏广告show");
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                Log.d(TAG, "onInterstitialFullShowFail 插全屏广告展示失败");
                // loadAndShow falls to its default branch on this state, so the next call reloads
                // and shows.
                state = StateEnum.showError;
            }

            @Override
            public void onInterstitialFullClick() {
                Log.d(TAG, "onInterstitialFullClick 插全屏广告click");
            }

            @Override
            public void onInterstitialFullClosed() {
                Log.d(TAG, "onInterstitialFullClosed 插全屏广告close");
                // After close, the next loadAndShow starts a new load with needShow set, so the
                // new ad is shown as soon as it loads.
                state = StateEnum.showClose;
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete 插全屏播放完成");
                state = StateEnum.showComplete;
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError 插全屏播放出错");
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo 插全屏跳过");
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened 插全屏广告onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication 插全屏广告onAdLeftApplication");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Log.d(TAG, "onRewardVerify");
            }
        };
    }

    /**
     * 展示广告
     */
    public boolean show() {
        // needShow is set even when nothing is ready, so a load already in progress will show its
        // ad on success.
        needShow = true;
        // When no ad is ready this returns false and leaves state and showCount unchanged.
        if (mPreLoadInterstitialFullManager != null && mPreLoadInterstitialFullManager.isReady()) {
            showCount++;
            // Marked showing before the SDK callback so that loadAndShow calls made in the
            // meantime return early.
            state = StateEnum.showing;
            mPreLoadInterstitialFullManager.show(mContext, interstitialListener);
            return true;
        }
        return false;
    }

    /**
     * 加载，加载完成后不直接展示
     */
    public void preLoad() {
        // With needShow cleared, a successful load ends in loadedWaitShow instead of showing.
        needShow = false;
        state = StateEnum.loading;
        mPreLoadInterstitialFullManager.load(mAdUnitId);
    }

    /**
     * 按当前状态展示广告，未加载时先加载再展示
     */
    public void loadAndShow() {

        // Example: the third successful show() makes showCount 3, so the fourth and later calls
        // only log and return.
        if (showCount > 2) {
            Log.e(TAG, "showCount > 3");
            return;
        }
        if (mPreLoadInterstitialFullManager != null) {
            switch (state) {
                case loading:
                case showing:
                    Log.i(TAG, "流程中！ state=" + state);
                    return;
                case loaded:
                case loadedWaitShow:
                case cached:
                    Log.i(TAG, "可以显示");
                    // 如果是已经缓存过，那么直接展示
                    show();
                    break;
                default:
                    Log.i(TAG, "流程中！ state=" + state);
                    // 1、如果是第一次启动，那么直接加载然后展示
                    // 2、如果是刚刚弹窗展示过（但没有缓存），那么直接加载然后展示
                    // 3、如果避免特殊情况（数据缓存不成功），可以直接加载展示
                    needShow = true;
                    // Marked loading before the request so repeated loadAndShow calls return early
                    // until a callback changes state.
                    state = StateEnum.loading;
                    mPreLoadInterstitialFullManager.load(mAdUnitId);
            }
        }
    }

    /**
     * 缓存插全屏 Ad
     */
    private void initAdLoader() {
        // 创建广告加载对象
        mPreLoadInterstitialFullManager = new PreLoadInterstitialFullManager(mContext, mAdUnitId, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // loadError leads loadAndShow to its default branch, so the next call retries the
                // load.
                mIsLoadFail = true;
                state = StateEnum.loadError;
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
            }

            @Override
            public void onInterstitialFullAdLoad() {
                Log.e(TAG, "load interaction ad success ! ");
                // needShow was set by show() or loadAndShow; preLoad clears it, which keeps the ad
                // waiting.
                if (needShow) {
                    state = StateEnum.loaded;
                    show();
                } else {
                    state = StateEnum.loadedWaitShow;
                }
            }

            @Override
            public void onInterstitialFullCached() {
                Log.d(TAG, "onFullVideoCached....缓存成功！");
            }
        });
    }

    /**
     * 不需要使用的时候，记得调用onDestroy()
     */
    public void onDestroy() {
        // Skips the release when no loader exists.
        if (mPreLoadInterstitialFullManager != null) {
            mPreLoadInterstitialFullManager.destroy();
        }
    }
}
