/*
 * Binds category entities into item_home_category cells, showing each name as text and loading its
 * imageUrl into the icon with Glide.
 */
package com.calritix.educate.mvp.ui.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity

class MainCategoryAdapter(data: MutableList<RespCategoryEntity>?) :
    BaseQuickAdapter<RespCategoryEntity, BaseViewHolder>(R.layout.item_home_category, data) {
    override fun convert(holder: BaseViewHolder, item: RespCategoryEntity) {
        val tv_category_name = holder.getView<AppCompatTextView>(R.id.tv_category_name)
        tv_category_name.text = item.name
        val iv_category_icon = holder.getView<ImageView>(R.id.iv_category_icon)
        // This request applies no AppConstant options and no transformations, so the icon shows
        // the image exactly as loaded.
        Glide.with(context).load(item.imageUrl).into(iv_category_icon)
    }
}
