/*
 * Hosts the four bottom-tab pages and switches between them through one LogicFragmentSwitch bound
 * to the fragment container. The tab listener keeps `select` in step with the shown page, sends
 * users who are not logged in to the login screen instead of opening tab 3, and loads and shows
 * the interstitial ad when tab 2 opens. The activity is registered on the default EventBus from
 * onCreate to onDestroy, so any RespBreakBean posted in that window shows a hint and opens login.
 * Back needs a double click to leave.
 */
package com.calritix.educate.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ads.config.AppConfigConsts
import com.ads.manager.action.PreLoadInterstitialFullManagerEx
import com.bradetro.frame.ToastUtil
import com.bradetro.frame.retrofit.RespBreakBean
import com.bradetro.frame.utils.DoubleClickHelper
import com.bradetro.frame.widget.tabbottom.LogicFragmentSwitch
import com.calritix.educate.R
import com.calritix.educate.databinding.ActivityMainBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.MainPresenter
import com.calritix.educate.mvp.route.Router
import com.calritix.educate.mvp.ui.fragment.MainFocusFragment
import com.calritix.educate.mvp.ui.fragment.MainHomeFragment
import com.calritix.educate.mvp.ui.fragment.MainMineFragment
import com.calritix.educate.mvp.ui.fragment.MainVideoFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainActivity : AppBaseActivity<MainPresenter, ActivityMainBinding>() {

    /**
     * Lazy, so the switcher is built on the first tab selection, after the view exists.
     */
    val tabManager: LogicFragmentSwitch by lazy { LogicFragmentSwitch(this, R.id.layoutMainFragment) }

    /**上一次选择的页面*/
    var select = 0

    /**
     * Index n holds the page for tab index n (0 to 3), so `list[it]` in the listener depends on
     * this order.
     */
    private val list = mutableListOf<Fragment>()

    /**
     * Stays null when no interstitial id is configured, which is why every use goes through `?.`.
     */
    var interstitialManager: PreLoadInterstitialFullManagerEx? =null


    override fun isStatusBarEnabled(): Boolean {
        return false
    }

    override fun isNeedBaseToolBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy so the bus drops its reference to this activity.
        EventBus.getDefault().register(this)
        //插屏广告
        if (AppConfigConsts.AD_FULL_INTERSTITIAL_ID.isNotEmpty()) {
            // Built only when the interstitial id is non-empty.
            interstitialManager = PreLoadInterstitialFullManagerEx(
                    this,
                    AppConfigConsts.AD_FULL_INTERSTITIAL_ID
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Resetting before initView makes the rebuilt tabs open on the first page.
        select = 0
        initView()
    }

    override fun initView() {
        interstitialManager?.preLoad()
        presenter.getCityList()
        // Cleared first so a second initView (from onNewIntent) replaces the four pages instead of
        // appending four more.
        list.clear()
        list.add(MainHomeFragment())
        list.add(MainFocusFragment())
        list.add(MainVideoFragment())
        list.add(MainMineFragment())
        binding.tabBottomMain.setOnIndexListener {

            // Tab 3 while logged out opens login and returns true without showing the page or
            // changing `select`. Every other tab is switched to and returns false.
            if (it==3&&!SpUserModel.isLogin()){
                Router.jumpToLogin(this)
                return@setOnIndexListener true
            }
           tabManager.showFragmentById(it, list[it])
            select = it
            if (select==2){
                interstitialManager?.loadAndShow()
            }
            return@setOnIndexListener false
        }

        binding.tabBottomMain.let{
            // Applies the stored index so the page matching `select` is shown.
            it.setIndexSelect(select, true)
        }
    }

    override fun onBackPressed() {
        // A single press only shows the exit hint. The activity closes only when DoubleClickHelper
        // reports a second press in time.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            ToastUtil.show(R.string.home_exit_hint)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        interstitialManager?.onDestroy()
    }

    @Subscribe
    fun onEvent(bean: RespBreakBean) {
        ToastUtil.show("请先登录")
        Router.jumpToLogin(this)
    }
}
