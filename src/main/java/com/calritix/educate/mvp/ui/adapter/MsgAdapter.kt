/*
 * Binds message entities into item_msg cards: the title is cut to two lines with an ellipsis,
 * followed by the intro, a formatted time and a cover image loaded with the default header
 * options. A null title or intro is shown as an empty string.
 */
package com.calritix.educate.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bradetro.frame.extend.setCorner
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calritix.educate.R
import com.calritix.educate.mvp.constant.AppConstant
import com.calritix.educate.mvp.manager.FormatManager
import com.calritix.educate.mvp.model.entity.resp.RespMsgEntity

class MsgAdapter(data: MutableList<RespMsgEntity>? = null) : BaseQuickAdapter<RespMsgEntity, BaseViewHolder>(R.layout.item_msg, data) {
    override fun convert(holder: BaseViewHolder, item: RespMsgEntity) {
        holder.getView<View>(R.id.layoutMsgItem).setCorner(5f)
        holder.getView<ImageView>(R.id.ivMsgHeader).apply {
            holder.getView<TextView>(R.id.tvFocusTitle).text = item.title?:""
            // The title text is trimmed by str3dot right after it is set, so the line count read
            // there belongs to this item's title.
            str3dot(holder.getView(R.id.tvFocusTitle))
            holder.getView<TextView>(R.id.tvMsgSubTitle).text = item.intro?:""
            // The time is multiplied by the Long literal 1000L, so the product is a Long; for
            // example, 1700 becomes 1700000 before it is passed to the formatter.
            holder.getView<TextView>(R.id.ivFocusNice).text = FormatManager.getDateFormatMsg(item.time*1000L)
            Glide.with(this@MsgAdapter.context)
                .load(item.cover)
                .apply(AppConstant.defaultHeaderOption)
                .into(this)
        }
    }

    // Cuts the text after the second line and appends an ellipsis
    fun str3dot(tv: TextView) {
        // For a title that wraps onto four lines, getLineEnd(1) gives the character offset where
        // the second line ends. The text is cut at that offset and "..." is appended, while titles
        // of two lines or fewer are left as they are.
        if (tv.lineCount > 2) {
            val endPos = tv.layout.getLineEnd(1)
            tv.text = tv.text.subSequence(0, endPos).toString() + "..."
        }
    }
}
