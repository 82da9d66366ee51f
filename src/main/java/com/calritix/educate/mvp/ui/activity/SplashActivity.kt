/*
 * Shows a full-screen splash for one second and then opens the main screen. A first-launch flag in
 * SpUserModel controls setup. On later launches the video player, Stetho and ad SDK are set up
 * straight away in initView. On the first launch, the user must first accept a privacy popup, and
 * startNext does the setup before clearing the flag. Declining the popup closes the activity and
 * leaves the flag set, so the prompt returns on the next launch. The timer is cancelled in
 * onDestroy so that no navigation happens after the screen is gone.
 */
package com.calritix.educate.mvp.ui.activity

import android.app.Application
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import com.ads.config.GMAdManagerHolder
import com.bradetro.frame.extend.toRichColor
import com.bradetro.frame.utils.ResourceUtil
import com.bradetro.frame.widget.dialog.CommonPopupWindow
import com.facebook.stetho.Stetho
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivitySplashBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.SplashPresenter
import com.calritix.educate.mvp.route.Router
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

class SplashActivity : AppBaseActivity<SplashPresenter, ActivitySplashBinding>() {

    /** The splash delay; cancelled when the screen goes, so nothing opens after it. */
    private var timer: CountDownTimer? = null

    override fun initView() {
        statusBarConfig
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .navigationBarColor(R.color.black)
            .statusBarDarkFont(false).init()
        // On first launch, initialization waits until the privacy terms are accepted
        if (!SpUserModel.isFirstCome()) {
            initLazy(application)
            GMAdManagerHolder.init(this)
        }
        // The timer runs for 1000 ms with a tick every 500 ms; onTick does nothing, and only
        // onFinish matters.
        timer = object : CountDownTimer(1000, 500) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The flag is read again when the timer ends, so it decides whether the privacy
                // popup is needed at that moment.
                if (SpUserModel.isFirstCome()) {
                    firstShowPrivacy { startNext() }
                } else {
                    startNext()
                }
            }

        }.start()
    }


    /**
     * Marks both agreement titles in theme colour, and each one opens its own web page when
     * tapped; action runs only when the user agrees.
     */
    fun firstShowPrivacy(action: () -> Unit) {
        val ss1 = SpannableString("在使用我们的产品前，请您先阅读并了解《用户服务协议》 《隐私政策》。")
            .toRichColor("《用户服务协议》", ResourceUtil.getColor(activity, R.color.common_theme_color), false, object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.jumpH5User(this@SplashActivity.activity)
            }
        })
            .toRichColor("《隐私政策》", ResourceUtil.getColor(activity, R.color.common_theme_color), false, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Router.jumpH5Privacy(this@SplashActivity.activity)
                }
            })
        CommonPopupWindow(this).apply {
            setTitleText("用户服务协议和隐私政策")
            binding.contentText.text = ss1
            binding.contentText.gravity = Gravity.LEFT
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so
            // without this the two titles would not respond.
            binding.contentText.movementMethod = LinkMovementMethod.getInstance()
            setRightClickListener("同意") {
                action()
            }
            setLeftClickListener("取消") {
                // Declining closes the app entry point without clearing the first-launch flag.
                finish()
            }
        }.showPopupWindow()
    }

    fun startNext() {
        // This check has to come before setFirstCome(false) below. That way first-launch setup
        // happens here, and later launches set up in initView instead, so each launch sets up
        // once.
        if (SpUserModel.isFirstCome()) {
            initLazy(application)
            GMAdManagerHolder.init(this@SplashActivity)
        }
        SpUserModel.setFirstCome(false)
        // The splash finishes itself after navigating, so Back from the main screen does not
        // return here.
        Router.jumpToMain(this@SplashActivity)
        this@SplashActivity.finish()
    }

    /**
     * The splash draws edge to edge without the base toolbar.
     */
    override fun isNeedBaseToolBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    /**
     * Sets up the shared video player before any playback. It registers player and cache manager
     * classes with the GSY factories, enables MediaCodec, chooses full-screen display and starts
     * Stetho with default settings.
     */
    fun initLazy(context: Application) {
        val manager: GSYVideoManager = GSYVideoManager.instance()
        manager.enableRawPlay(context)
        PlayerFactory.setPlayManager(Exo2PlayerManager().javaClass)
        PlayerFactory.setPlayManager(SystemPlayerManager().javaClass)
        PlayerFactory.setPlayManager(IjkPlayerManager().javaClass)
        CacheFactory.setCacheManager(ExoPlayerCacheManager().javaClass)
        CacheFactory.setCacheManager(ProxyCacheManager().javaClass)

        GSYVideoType.enableMediaCodec()
        Stetho.initializeWithDefaults(context)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL)
    }

}
