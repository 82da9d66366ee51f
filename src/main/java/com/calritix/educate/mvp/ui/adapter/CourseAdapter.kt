/*
 * Binds OrgCourse items into item_course cards by rounding the card container, loading the cover
 * with Glide so it is cropped to fill and rounded on its top corners only, and filling the title
 * and intro text.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.model.entity.resp.OrgCourse
import com.calritix.educate.mvp.widget.RoundedCornersTransformation

class CourseAdapter(data: MutableList<OrgCourse>?) :
    BaseQuickAdapter<OrgCourse, BaseViewHolder>(R.layout.item_course, data) {
    override fun convert(holder: BaseViewHolder, item: OrgCourse) {
        holder.getView<View>(R.id.layoutCollectItem).setCorner(5f)
        holder.getView<ImageView>(R.id.ivCollectIcon).apply {
            // The 5 dp radius is converted to pixels before use, and CornerType.TOP limits the
            // rounding to the two upper corners of the cover.
            val roundedTransform =
                RoundedCornersTransformation(
                    ResourceUtil.dp2px(5f), 0,
                    RoundedCornersTransformation.CornerType.TOP
                )
            // CenterCrop runs before the corner transformation, so the corners are cut from the
            // already cropped bitmap rather than from the raw image.
            val multi = MultiTransformation(
                CenterCrop(),
                roundedTransform
            )
            // A null cover is passed to Glide as an empty string, and the shared
            // defaultHeaderOption from AppConstant is applied to the request.
            Glide.with(this@CourseAdapter.context)
                .load(item.cover ?: "")
                .apply(AppConstant.defaultHeaderOption)
                .transform(multi)
                .into(this)
        }
        holder.getView<TextView>(R.id.tvCollectTitle).text = item.name
        holder.getView<TextView>(R.id.tvCollectSubTitle).text = item.intro
    }
}
