/*
 * Shows the stored user at once, then the fresh one from the presenter, and reloads it when the
 * fragment is shown again or a RefreshUserEvent arrives while logged in. Every header and menu row
 * opens its screen through Router, and the service phone row both shows and dials the configured
 * number. EventBus registration lasts from initView to onDestroy.
 */
package com.calritix.educate.mvp.ui.fragment

import android.view.View
import com.bradetro.frame.utils.DeviceUtil
import com.bumptech.glide.Glide
import com.calritix.educate.databinding.FragmentMainMineBinding
import com.calritix.educate.mvp.base.AppBaseFragment
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespUserEntity
import com.calritix.educate.mvp.model.event.RefreshUserEvent
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.calritix.educate.mvp.model.sp.SpUserModel
import com.calritix.educate.mvp.presenter.MainMinePresenter
import com.calritix.educate.mvp.route.Router
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The logged-in user's page: who they are, their organization state, and the entries of the
 * personal centre.
 */
class MainMineFragment : AppBaseFragment<MainMinePresenter, FragmentMainMineBinding>() {

    override fun initView(view: View) {
        // Registered here and unregistered in onDestroy; onEvent receives RefreshUserEvent in
        // between.
        EventBus.getDefault().register(this)
        ImmersionBar.setTitleBar(activity, binding.toolbar)
        val context = requireContext()
        binding.apply {
            // The info block, the avatar and the arrow all open the profile screen.
            listOf(layoutMineInfo, ivMineHeader, ivMineMore).forEach { it.setOnClickListener { Router.jumpToMe(context) } }
            layoutMineFocus.setOnClickListener { Router.jumpToMineFocusActivity(context) }
            tvMineCoupon.setOnClickListener { Router.jumpToCoupon(context) }
            labelMineCollect.setOnClickListener { Router.jumpToMineCollect(context) }
            labelMineVideo.setOnClickListener { Router.jumpToMineVideo(context) }
            labelMineMsg.setOnClickListener { Router.jumpToMsg(context) }
            labelMineSets.setOnClickListener { Router.jumpToSettings(context) }
            labelJoin.setOnClickListener { Router.jumpToMyJoin(context) }
            labelMineOrgManager.setOnClickListener { Router.jumpToOrgManager(context) }
            labelMineTel.setLabContent(SpAppConfigModel.getTel())
            labelMineTel.setOnClickListener { DeviceUtil.callPhone(context, SpAppConfigModel.getTel()) }
        }
        // Stored user first, so the page is filled before the request answers.
        showUser(SpUserModel.getUser())
        request()
    }

    private fun request() = presenter.requestInfo { showUser(it) }

    private fun showUser(user: RespUserEntity) {
        // The title falls back to the mobile number when there is no organization name.
        binding.tvUserName.text = user.org_name ?: user.mobile
        binding.tvMeTel.text = user.mobile
        // Null counts show as "0".
        binding.tvMeFocus.text = user.focus_count ?: "0"
        binding.tvMeFans.text = user.fans_count ?: "0"
        binding.tvMeNice.text = user.likes_count ?: "0"
        Glide.with(this).load(user.avatar).apply(AppConstant.defaultHeaderOption).into(binding.ivMineHeader)
        // The organization manager row, its divider and the check mark show only for a verified
        // organization user; these checks read SpUserModel, not the user argument.
        val orgManager = if (SpUserModel.isOrgUser() && SpUserModel.isOrgChecked()) View.VISIBLE else View.GONE
        binding.labelMineOrgManager.visibility = orgManager
        binding.lineOrgManager.visibility = orgManager
        binding.ivMineCheck.visibility = orgManager
        // Empty for users who are not organization users; otherwise verified, under review, or not
        // passed for any other state.
        binding.tvMeSubTitle.text = when {
            !SpUserModel.isOrgUser() -> ""
            SpUserModel.isOrgChecked() -> "已认证机构"
            SpUserModel.isOrgChecking() -> "机构审核中"
            else -> "机构审核未通过"
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads each time the fragment is shown again after being hidden.
        if (!hidden) request()
    }

    @Subscribe
    fun onEvent(event: RefreshUserEvent) {
        // Only reloads while logged in, so the event SettingsPresenter posts after clearing the
        // login sends no request.
        if (SpUserModel.isLogin()) request()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
