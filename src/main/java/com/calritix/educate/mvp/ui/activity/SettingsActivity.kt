/*
 * Builds the settings screen: it shows the signed-in user's mobile number or a not-signed-in
 * label, the app version and the current cache size. Three entries open web pages through Router.
 * Logout and cache clearing each ask for confirmation in a CommonPopupWindow first, and only the
 * right-hand button acts. Logout is left to the presenter, while cache clearing runs directly
 * through MyDataCleanManager.
 */
package com.calritix.educate.mvp.ui.activity

import com.bradetro.frame.extend.setCorner
import com.bradetro.frame.widget.dialog.CommonPopupWindow
import com.calritix.educate.databinding.ActivitySettingsBinding
import com.calritix.educate.mvp.AppConfig
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.manager.MyDataCleanManager
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.SettingsPresenter
import com.calritix.educate.mvp.route.Router

class SettingsActivity : AppBaseActivity<SettingsPresenter, ActivitySettingsBinding>() {
    override fun initView() {
        setTitleAndBold("设置", true)
        binding.layoutMineItems.setCorner(5f)
        binding.tvSetsQuite.setCorner(5f)
        // A signed-in user with no mobile number gets an empty label, not the not-signed-in text.
        if (SpUserModel.isLogin()) binding.labelSetsAccount.setLabContent(
            SpUserModel.getUser().mobile ?: ""
        )
        else binding.labelSetsAccount.setLabContent("未登录")
        binding.tvSetsQuite.setOnClickListener {
            CommonPopupWindow(this).setContentText("确定退出吗？")
                .setLeftClickListener("取消") {}
                .setRightClickListener("确定") {
                    // Only the confirm button triggers logout; the cancel handler is an empty
                    // lambda.
                    presenter.loginOut()
                }
                .showPopupWindow()
        }
        binding.tvAppVersion.text = "当前版本：${AppConfig.versionName}"
        binding.tvSetUser.setOnClickListener {
            Router.jumpH5User(activity)
        }
        binding.tvSetPrivacy.setOnClickListener {
            Router.jumpH5Privacy(activity)
        }
        binding.labelAboutUs.setOnClickListener {
            Router.jumpH5Activity(this, SpAppConfigModel.getAboutUrl())
        }
        // The cache size is read once, when the view is set up, so it does not follow later cache
        // changes except the reset below.
        val cache = MyDataCleanManager.getTotalCacheSize(this)
        binding.labelSetCache.setLabContent(cache)
        binding.labelSetCache.setOnClickListener {
            CommonPopupWindow(this).setContentText("确定清理应用缓存？")
                .setLeftClickListener("取消") {}
                .setRightClickListener("确定") {
                    MyDataCleanManager.clearAllCache(this)
                    // The label is set to a fixed zero value after clearing rather than measured
                    // again.
                    binding.labelSetCache.setLabContent("0M")
                }
                .showPopupWindow()
        }
    }

}
