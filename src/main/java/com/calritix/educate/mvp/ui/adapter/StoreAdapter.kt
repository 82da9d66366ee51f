/*
 * Renders a mixed list of section titles and store events, choosing the layout from each item's
 * itemType. Title rows show only titleContent. Content rows show the event's name, intro and
 * cover, plus a collect pill whose color depends on has_collected. The type constants are taken
 * from CouponMultipleItemBean even though the items are OrgEventMultipleItemBean.
 */
package com.calritix.educate.mvp.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.bradetro.frame.extend.setCorner
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.ui.adapter.bean.CouponMultipleItemBean
import com.calritix.educate.mvp.ui.adapter.bean.OrgEventMultipleItemBean

class StoreAdapter(data: MutableList<OrgEventMultipleItemBean>) :
    BaseMultiItemQuickAdapter<OrgEventMultipleItemBean, BaseViewHolder>(data) {
    /**
     * Each itemType in the data must be registered here, or the adapter has no layout for it.
     */
    init {
        addItemType(CouponMultipleItemBean.TYPE_CONTENT, R.layout.item_store)
        addItemType(CouponMultipleItemBean.TYPE_TITLE, R.layout.item_coupon_title)
    }

    override fun convert(holder: BaseViewHolder, item: OrgEventMultipleItemBean) {
        when (item.itemType) {
            CouponMultipleItemBean.TYPE_TITLE -> {
                holder.getView<TextView>(R.id.tvCouponTitle).text = item.titleContent
            }
            CouponMultipleItemBean.TYPE_CONTENT -> {
                holder.getView<TextView>(R.id.tvCouponUse).run {
                    // This is true only when event is non-null and has_collected is exactly false.
                    // A null event gives null == false, which is false, so the row gets the second
                    // color.
                    if (item.event?.has_collected == false) {
                        setBackgroundColor(Color.parseColor("#FB5339"))
                    } else {
                        setBackgroundColor(Color.parseColor("#D1D1D1"))
                    }
                    setCorner(100f)
                }
                // A missing event or a missing field becomes an empty string, so recycled rows are
                // cleared.
                holder.getView<TextView>(R.id.tvCouponTitle).text = item.event?.name ?: ""

                holder.getView<TextView>(R.id.tvCouponSubTitle).text = item.event?.intro ?: ""

                // run lets context be the view's own context and lets into(this) target the icon.
                holder.getView<ImageView>(R.id.ivCouponIcon).run {
                    Glide.with(context)
                        .load(item.event?.cover ?: "")
                        .apply(AppConstant.defaultHeaderOption)
                        .into(this)
                }
            }
        }
    }
}
