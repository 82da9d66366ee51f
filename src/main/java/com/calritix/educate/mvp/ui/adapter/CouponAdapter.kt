package com.calritix.educate.mvp.ui.adapter

import android.graphics.Color
import android.widget.TextView
import com.bradetro.frame.extend.setCorner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean

/**
 * Section titles and coupon cards in one list; each item's itemType picks the layout registered
 * in init, and a card's status picks its button colour and status text.
 */
class CouponAdapter(data: MutableList<CouponMultipleItemBean>) :
    BaseMultiItemQuickAdapter<CouponMultipleItemBean, BaseViewHolder>(data) {
    /**
     * Every itemType in the data needs a layout registered here.
     */
    init {
        addItemType(CouponMultipleItemBean.TYPE_TITLE, R.layout.item_coupon_title)
        addItemType(CouponMultipleItemBean.TYPE_CONTENT, R.layout.item_coupon)
    }

    override fun convert(holder: BaseViewHolder, item: CouponMultipleItemBean) {
        when (item.itemType) {
            CouponMultipleItemBean.TYPE_TITLE -> {
                holder.getView<TextView>(R.id.tvCouponTitle).text = item.titleContent
            }
            CouponMultipleItemBean.TYPE_CONTENT -> {
                // Usable cards (VIP or normal) get the red button, a disabled one the grey.
                holder.getView<TextView>(R.id.tvCouponUse).run {
                    if (item.status == CouponMultipleItemBean.STATUS_DISABLE) {
                        setBackgroundColor(Color.parseColor("#D1D1D1"))
                    } else {
                        setBackgroundColor(Color.parseColor("#FB5339"))
                    }
                    setCorner(100f)
                }
                holder.setText(
                    R.id.tv_status, when (item.status) {
                        // STATUS_NORMAL and any unknown status show as usable.
                        CouponMultipleItemBean.STATUS_VIP -> "会员专享"
                        CouponMultipleItemBean.STATUS_DISABLE -> "已失效"
                        else -> "可使用"
                    }
                )
            }
        }
    }
}
