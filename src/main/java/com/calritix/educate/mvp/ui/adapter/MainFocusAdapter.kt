/*
 * Binds OrganizationEntity items into item_home_focus cards, and LoadMoreModule adds paging
 * support. Each bind paints the card white and rounds it, then either shows the category names as
 * tags or hides the tag group. It also loads the avatar rounded on all corners and picks the
 * follow icon from hasCollected. Every bound view is set on each call, so a reused holder takes
 * only the new item's state.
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
import com.calritix.educate.mvp.model.entity.OrganizationEntity
import com.calritix.educate.mvp.widget.RoundedCornersTransformation
import me.gujun.android.taggroup.TagGroup

class MainFocusAdapter(data: MutableList<OrganizationEntity>?) :
    BaseQuickAdapter<OrganizationEntity, BaseViewHolder>(R.layout.item_home_focus, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrganizationEntity) {
        holder.getView<View>(R.id.layoutFocusItem).setBackgroundColor(Color.WHITE)
        holder.getView<View>(R.id.layoutFocusItem).setCorner(5f)
        // Tags are shown only when cates has at least one entry, and a null or empty list sets
        // GONE so the group takes no space. Both branches assign visibility, so a recycled row
        // never keeps the previous item's tag state.
        if (!item.cates.isNullOrEmpty()) {
            holder.getView<TagGroup>(R.id.tagGroup).visibility = View.VISIBLE
            holder.getView<TagGroup>(R.id.tagGroup).setTags(item.cates?.map {
                it.name
            })
        } else {
            holder.getView<TagGroup>(R.id.tagGroup).visibility = View.GONE
        }
        holder.getView<TextView>(R.id.tvFocusTitle).text = item.name
        holder.getView<ImageView>(R.id.ivFocusHeader).apply {
            // CornerType.ALL rounds every corner of the avatar by dp2px(5f) pixels, unlike the
            // top-only rounding used on covers.
            val roundedTransform = RoundedCornersTransformation(
                ResourceUtil.dp2px(5f), 0,
                RoundedCornersTransformation.CornerType.ALL
            )
            val multi = MultiTransformation(
                CenterCrop(),
                roundedTransform
            )
            // No AppConstant default options are applied to this request.
            Glide.with(this@MainFocusAdapter.context)
                .load(item.avatar)
                .transform(multi)
                .into(this)
        }
        holder.getView<ImageView>(R.id.ivFocusNice).apply {
            // Each branch sets an image, so a reused row never keeps the previous item's follow
            // icon.
            if (item.hasCollected){
                setImageResource(R.mipmap.icon_focus_p)
            } else {
                setImageResource(R.mipmap.icon_focus_n)
            }
        }
    }
}
