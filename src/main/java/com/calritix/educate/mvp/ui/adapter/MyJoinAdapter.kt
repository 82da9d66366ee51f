/*
 * Binds each joined event to an item_my_join row in a list that can page through LoadMoreModule.
 * convert runs for every row as it is recycled, so it resets every view each time: the white card
 * with corners, the organizer name, the event name, the formatted creation time, a status pill
 * whose color follows can_use, and the cover image loaded by Glide. Null text fields fall back to
 * empty strings so a recycled row never keeps the previous event's text.
 */
package com.calritix.educate.mvp.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bradetro.frame.extend.setCorner
import com.bradetro.frame.utils.ResourceUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.model.entity.resp.RespJoinEventBean
import com.calritix.educate.mvp.widget.RoundedCornersTransformation

/**
 * The list may be omitted, so the adapter can be built empty and filled later with setList or
 * addData.
 */
class MyJoinAdapter(data: MutableList<RespJoinEventBean>? = null) :
    BaseQuickAdapter<RespJoinEventBean, BaseViewHolder>(R.layout.item_my_join, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, event: RespJoinEventBean) {
        holder.getView<View>(R.id.displayView).setBackgroundColor(Color.WHITE)
        holder.getView<View>(R.id.displayView).setCorner(5f)


        // An empty string is used when either user or org_name is null.
        holder.getView<TextView>(R.id.tvCouponTitle).text = event.user?.org_name ?: ""

        holder.getView<TextView>(R.id.tvSubTitle).text = event.name ?: ""

        // create_time is in seconds
        holder.getView<TextView>(R.id.tvCouponSubTitle).text =
            FormatManager.getDateFormat(event.create_time * 1000)

        // status_text is set with no fallback, unlike the other text fields.
        holder.getView<TextView>(R.id.tvJoinStatus).text = event.status_text

        holder.getView<TextView>(R.id.tvJoinStatus).run {
            // can_use picks between the two pill colors, and the corner is applied after the color
            // on every bind.
            if (event.can_use) {
                setBackgroundColor(Color.parseColor("#FB5339"))
            } else {
                setBackgroundColor(Color.parseColor("#D1D1D1"))
            }
            setCorner(90f)
        }

        val iv: ImageView = holder.getView(R.id.ivCouponIcon)

        // CenterCrop runs first and the 5dp rounding on all corners runs second, so the corners
        // are cut from the cropped image. Both objects are rebuilt on every bind.
        val roundedCorners = RoundedCornersTransformation(ResourceUtil.dp2px(5f), 0, RoundedCornersTransformation.CornerType.ALL)
        val multiRoundedCorners = MultiTransformation(CenterCrop(), roundedCorners)

        // A null cover loads an empty string, and AppConstant.defaultHeaderOption adds the shared
        // request options before the transforms run.
        Glide.with(iv.context)
            .load(event.cover ?: "")
            .apply(AppConstant.defaultHeaderOption)
            .transform(multiRoundedCorners)
            .into(iv)
    }
}
