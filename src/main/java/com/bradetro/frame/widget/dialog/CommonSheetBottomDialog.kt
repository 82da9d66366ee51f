/*
 * A bottom sheet action menu: a fixed cancel button plus rows of tappable text that callers append
 * through addItem, separated by thin divider lines. addItem builds each row with addColorItem or
 * addOneItem, which differ only in text color. It wraps the caller's callback so that the Boolean
 * result decides whether the sheet closes. Rows are appended to layoutSheetBottom, so each further
 * addItem call adds rows below the earlier ones.
 */
package com.bradetro.frame.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.bradetro.common.view.R
import com.bradetro.common.view.databinding.CommonDialogSheetBottomBinding
import com.bradetro.frame.utils.ResourceUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class CommonSheetBottomDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    private val binding: CommonDialogSheetBottomBinding by lazy {
        CommonDialogSheetBottomBinding.inflate(layoutInflater)
    }

    init {
        // Outside touches and the back key are disabled; the only ways to close the sheet are the
        // cancel row and actions that return true.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(binding.root)
        binding.tvSheetCancel.setOnClickListener {
            dismiss()
        }
    }


    /**
     * The highlighted row fills the width, is at least ResourceUtil.dp2px(50f) tall and shows
     * centered 15sp text in orange.
     */
    private fun addColorItem(itemTxt: String, listener: View.OnClickListener) {
        val item = AppCompatTextView(context)
        item.minHeight = ResourceUtil.dp2px(50f)
        item.gravity = Gravity.CENTER
        item.setTextColor(Color.parseColor("#FA6400"))
        item.textSize = 15f
        item.text = itemTxt
        item.setOnClickListener(listener)
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.layoutSheetBottom.addView(item, params)
    }

    /**
     * Same row as addColorItem, but with grey text.
     */
    private fun addOneItem(itemTxt: String, listener: View.OnClickListener) {
        val item = AppCompatTextView(context)
        item.minHeight = ResourceUtil.dp2px(50f)
        item.gravity = Gravity.CENTER
        item.setTextColor(Color.parseColor("#7d7d7d"))
        item.textSize = 15f
        item.text = itemTxt
        item.setOnClickListener(listener)
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        binding.layoutSheetBottom.addView(item, params)
    }


    /**
     * Adds a full-width grey divider whose height is ResourceUtil.dp2px(0.5f).
     */
    fun addLine() {
        val view = View(context)
        view.setBackgroundColor(Color.parseColor("#d7d7d7"))
        val lineParmas = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ResourceUtil.dp2px(0.5f)
        )
        binding.layoutSheetBottom.addView(view, lineParmas)
    }


    fun addItem(colorIndex: Int = 0,
                items: Array<String>, actionListener: (Int,String) -> Boolean) {
        items.forEachIndexed { index, content ->
            if (index == colorIndex) {
                addColorItem(content) {
                    // The callback receives the row index and text; returning true dismisses the
                    // sheet, and false keeps it open.
                    if (actionListener(index,content)) {
                        dismiss()
                    }
                }
            } else {
                addOneItem(content) {
                    if (actionListener(index,content)) {
                        dismiss()
                    }
                }
            }
            // Dividers go only between rows; for example, three items give item, line, item, line,
            // item.
            if (index != items.size - 1) {
                addLine()
            }
        }
    }

}
