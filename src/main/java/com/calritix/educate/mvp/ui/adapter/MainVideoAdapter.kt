/*
 * Binds RespVideo items into item_main_video rows, each holding a GSY video player with the
 * author's avatar, a VIP badge, a follow button and a like counter. The init block registers four
 * child views so that taps on them reach the adapter's child-click listener. A full bind sets up
 * the player. A payload bind refreshes only the follow button and the like state and count, and
 * skips player setup, so those toggles leave the playing video alone.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.bradetro.frame.widget.CircleImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.widget.view.CustomGsyVideo

class MainVideoAdapter(data: MutableList<RespVideo>?) :
    BaseQuickAdapter<RespVideo, BaseViewHolder>(R.layout.item_main_video, data) {
    init {
        // Only these four ids are delivered to a child-click listener: the avatar, the follow
        // button, the like counter and the share button.
        addChildClickViewIds(
            R.id.iv_user_logo,
            R.id.iv_add_focus,
            R.id.tv_video_like,
            R.id.iv_video_share
        )
    }

    override fun convert(holder: BaseViewHolder, item: RespVideo) {
        val tv_video_name = holder.getView<AppCompatTextView>(R.id.tv_video_name)
        tv_video_name.text = item.name
        val tv_video_content = holder.getView<AppCompatTextView>(R.id.tv_video_content)
        tv_video_content.text = item.intro
        holder.setImageResource(R.id.iv_user_logo, R.mipmap.icon_home_music)
        // The VIP badge stays visible only when org_status is exactly 1, so a null user or any
        // other value hides it.
        holder.setGone(R.id.iv_vip_status, item.user?.org_status != 1)
        // With a null user there is no one to follow, so the follow button is hidden.
        holder.setGone(R.id.iv_add_focus, item.user?.has_collected ?: true)
        holder.getView<TextView>(R.id.tv_video_like).apply {
            isSelected = item.has_collected
        }
        holder.getView<CircleImageView>(R.id.iv_user_logo).let {
            // The avatar image is loaded over the placeholder icon set just above, using the
            // default header options.
            Glide.with(context)
                .load(item.user?.avatar)
                .apply(AppConstant.defaultHeaderOption)
                .into(it)
        }
        holder.setText(R.id.tv_video_like, item.likes.toString())
        val gsyVideoPlayer = holder.getView<CustomGsyVideo>(R.id.gsy_video)
        // Local raw resources and android:// paths are not cached
        gsyVideoPlayer.setUp(
            item.url,
            item.url?.contains("rawresource") != true && item.url?.startsWith("android") != true,
            ""
        )
        // Each bind writes the row's current layoutPosition into the player and turns on looping,
        // so a reused player takes the new row's position.
        gsyVideoPlayer.setPlayPosition(holder.layoutPosition)
        gsyVideoPlayer.isLooping = true
    }

    override fun convert(holder: BaseViewHolder, item: RespVideo, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Unlike the full bind, a null user leaves the follow button's visibility unchanged here
        // instead of hiding it.
        item.user?.let { holder.setGone(R.id.iv_add_focus, it.has_collected) }
        holder.getView<TextView>(R.id.tv_video_like).apply {
            isSelected = item.has_collected
        }
        // The like count is shown as its plain toString, so 1200 appears as "1200".
        holder.setText(R.id.tv_video_like, item.likes.toString())
    }
}
