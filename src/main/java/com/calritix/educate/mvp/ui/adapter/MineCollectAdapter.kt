/*
 * Binds the user's collected videos into item_mine_collect cards, with paging support from
 * LoadMoreModule. Each bind gives the card a white, rounded background and sets the duration text.
 * It then loads the cover cropped and rounded on top, and fills in the title and like count.
 */
package com.calritix.educate.mvp.ui.adapter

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
import com.calritix.educate.mvp.model.entity.resp.RespVideo
import com.calritix.educate.mvp.widget.RoundedCornersTransformation

class MineCollectAdapter(data: MutableList<RespVideo>? = null) :
    BaseQuickAdapter<RespVideo, BaseViewHolder>(R.layout.item_mine_collect, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RespVideo) {
        holder.itemView.setBackgroundColor(ResourceUtil.getColor(context, R.color.white))
        holder.itemView.setCorner(5f)
        // The duration is shown exactly as the entity provides it, with no formatting applied.
        holder.setText(R.id.tv_video_time, item.duration)
        holder.getView<ImageView>(R.id.ivCollectIcon).apply {
            val roundedTransform =
                RoundedCornersTransformation(
                    ResourceUtil.dp2px(5f), 0,
                    RoundedCornersTransformation.CornerType.TOP
                )
            // CenterCrop runs first and top-corner rounding of dp2px(5f) pixels runs second, so
            // the rounded edge follows the cropped frame.
            val multi = MultiTransformation(
                CenterCrop(),
                roundedTransform
            )
            // A null cover is passed as an empty string, and the shared default header options
            // from AppConstant are applied to this request.
            Glide.with(this@MineCollectAdapter.context)
                .load(item.cover ?: "")
                .transform(multi)
                .apply(AppConstant.defaultHeaderOption)
                .into(this)
        }
        holder.getView<TextView>(R.id.tvCollectTitle).text = item.name
        // The like count is rendered as its plain number, so 42 becomes "42".
        holder.getView<TextView>(R.id.tvCollectNice).text = item.likes.toString()
    }
}
