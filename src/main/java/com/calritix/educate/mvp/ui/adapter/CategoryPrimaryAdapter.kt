/*
 * Binds each category entity into one item_selected_category_group row, showing its name and
 * mirroring its isSelected flag onto the text view's selection and scrolling behaviour.
 */
package com.calritix.educate.mvp.ui.adapter

import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.model.entity.resp.RespCategoryEntity

class CategoryPrimaryAdapter(data: MutableList<RespCategoryEntity>) :
    BaseQuickAdapter<RespCategoryEntity, BaseViewHolder>(
        R.layout.item_selected_category_group,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: RespCategoryEntity) {
        val tv_category_group_name = holder.getView<TextView>(R.id.tv_category_group_name)
        tv_category_group_name.isSelected = item.isSelected
        tv_category_group_name.text = item.name
        // A selected row becomes focusable in touch mode and gets MARQUEE ellipsizing so long
        // names can scroll; an unselected row falls back to END truncation with a trailing
        // ellipsis.
        tv_category_group_name.isFocusableInTouchMode = item.isSelected
        tv_category_group_name.ellipsize =
            if (item.isSelected) TextUtils.TruncateAt.MARQUEE else TextUtils.TruncateAt.END
    }
}
