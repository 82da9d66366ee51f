/*
 * Shows a card-and-coupon screen whose rows are built locally in initView and handed straight to
 * CouponAdapter in a RecyclerView; no presenter call or data loading happens here.
 */
package com.calritix.educate.mvp.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.bradetro.frame.widget.SpacesItemDecoration
import com.calritix.educate.databinding.ActivityCouponBinding
import com.calritix.educate.mvp.base.AppBaseActivity
import com.calritix.educate.mvp.presenter.CouponPresenter
import com.calritix.educate.mvp.ui.adapter.CouponAdapter
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean.Companion.STATUS_DISABLE
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean.Companion.STATUS_NORMAL
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean.Companion.STATUS_VIP
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean.Companion.TYPE_CONTENT
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean.Companion.TYPE_TITLE

class CouponActivity : AppBaseActivity<CouponPresenter, ActivityCouponBinding>() {
    override fun initView() {
        setTitleAndBold("卡劵", true)
        binding.recyclerView.apply {
            // LinearLayoutManager with no orientation given lays the rows out vertically.
            layoutManager = LinearLayoutManager(this@CouponActivity)
            val itemDecoration = SpacesItemDecoration(9)
            itemDecoration.buildOthers(true)
            itemDecoration.buildEndAdd(true)
            addItemDecoration(itemDecoration)
            // Row order carries the grouping: each TYPE_TITLE row heads the TYPE_CONTENT rows
            // after it, giving one STATUS_VIP row under 会员卡 and two STATUS_NORMAL rows plus one
            // STATUS_DISABLE row under 优惠券, six rows in all. Moving a content row moves it under a
            // different heading.
            adapter = CouponAdapter(
                mutableListOf(
                    CouponMultipleItemBean(TYPE_TITLE).apply { this.titleContent = "会员卡" },
                    CouponMultipleItemBean(TYPE_CONTENT).apply { this.status = STATUS_VIP },
                    CouponMultipleItemBean(TYPE_TITLE).apply { this.titleContent = "优惠券" },
                    CouponMultipleItemBean(TYPE_CONTENT).apply { this.status = STATUS_NORMAL },
                    CouponMultipleItemBean(TYPE_CONTENT).apply { this.status = STATUS_NORMAL },
                    CouponMultipleItemBean(TYPE_CONTENT).apply { this.status = STATUS_DISABLE }

                )
            )
        }
    }
}
