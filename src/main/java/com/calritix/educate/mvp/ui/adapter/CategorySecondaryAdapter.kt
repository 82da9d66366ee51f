package com.calritix.educate.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity

/**
 * The grid of second-level categories of the selected first-level one; a null list shows nothing.
 */
class CategorySecondaryAdapter(data: MutableList<RespCategoryEntity>?) :
    BaseQuickAdapter<RespCategoryEntity, BaseViewHolder>(R.layout.item_select_category_grid, data) {
    override fun convert(holder: BaseViewHolder, item: RespCategoryEntity) {
        // A null name shows as empty text.
        holder.setText(R.id.tv_category_name, item.name ?: "")
    }
}
