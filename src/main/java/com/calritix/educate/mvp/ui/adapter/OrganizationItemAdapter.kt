/*
 * Binds organization entries to item_organization cards in a list that can page through
 * LoadMoreModule. Each bind sets a white cornered background and loads the avatar with centre crop
 * and top-only rounding. It fills in the name, distance and address, and shows or hides the
 * category tags. Because rows are recycled, the tag group's visibility is set in both branches
 * rather than only when hiding.
 */
package com.calritix.educate.mvp.ui.adapter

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

class OrganizationItemAdapter(data: MutableList<OrganizationEntity>?) :
    BaseQuickAdapter<OrganizationEntity, BaseViewHolder>(R.layout.item_organization, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: OrganizationEntity) {
        holder.itemView.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
        holder.itemView.setCorner(5f)

        val iv = holder.getView<ImageView>(R.id.iv_video_preview)

        // CornerType.TOP rounds only the top corners, unlike the all-corner rounding in
        // MyJoinAdapter.
        val roundedCorners = RoundedCornersTransformation(ResourceUtil.dp2px(5f), 0, RoundedCornersTransformation.CornerType.TOP)
        val multiRoundedCorners = MultiTransformation(CenterCrop(), roundedCorners)

        // avatar is passed to Glide with no empty-string fallback and no default request options.
        Glide.with(context)
            .load(item.avatar)
            .transform(multiRoundedCorners)
            .into(iv)
        // name, distance and address are assigned as-is, with no null fallback.
        holder.getView<TextView>(R.id.tv_video_name).text = item.name
        holder.getView<TextView>(R.id.tv_distance).text = item.distance
        holder.getView<TextView>(R.id.tv_address).text = item.address
        // A null or empty cates hides the group. For example, cates with names "Art" and "Music"
        // make it visible with exactly those two tags, replacing any tags left from the row's
        // previous item.
        if (item.cates.isNullOrEmpty()) {
            holder.getView<TagGroup>(R.id.tag_group).visibility = View.GONE
        } else {
            holder.getView<TagGroup>(R.id.tag_group).visibility = View.VISIBLE
            holder.getView<TagGroup>(R.id.tag_group).setTags(item.cates.map { it.name })
        }
    }
}
