package com.calritix.educate.mvp.ui.activity

import com.bradetro.frame.extend.setCorner
import com.calritix.educate.databinding.ActivityMsgDetailBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity
import com.calritix.educate.mvp.presenter.MsgDetailPresenter
import java.util.Date

/**
 * 消息中心详情
 */
class MsgDetailActivity : AppBaseActivity<MsgDetailPresenter, ActivityMsgDetailBinding>() {

    /**
     * Read once, on first use. It stays null if the intent has no PARAMS_PARCELABLE extra, and
     * then nothing is shown.
     */
    val bean: RespMsgEntity? by lazy { intent.getParcelableExtra<RespMsgEntity>(PARAMS_PARCELABLE) }

    override fun initView() {
        binding.layoutMsgDetail.setCorner(5f)

        setTitleAndBold("详情",true)

        bean?.let {
            binding.tvMsgContent.text = it.intro ?: ""
            binding.tvMsgTitle.text = it.title ?: ""
            // time is in seconds and Date expects milliseconds, e.g. 1700000000 becomes
            // 1700000000000.
            binding.tvMsgTime.text = FormatManager.getDateFormatFull(Date(it.time * 1000))
        }
    }

}
