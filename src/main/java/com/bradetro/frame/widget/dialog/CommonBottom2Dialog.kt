/*
 * A bottom sheet dialog that shows a title and a subtitle, rounds the top corners of its root
 * layout and closes only through its close icon. All setup happens at construction: init reads the
 * lazily inflated binding, sets it as the content, then styles it and fills it from the
 * constructor arguments.
 */
package com.bradetro.frame.widget.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import com.bradetro.common.view.R
import com.bradetro.common.view.databinding.CommonDialogSheet2BottomBinding
import com.bradetro.frame.utils.ResourceUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class CommonBottom2Dialog(
    context: Context,
    val title: String,
    val subTitle: String
) : BottomSheetDialog(context, R.style.BottomSheetDialog) {

    private val binding: CommonDialogSheet2BottomBinding by lazy {
        CommonDialogSheet2BottomBinding.inflate(layoutInflater)
    }

    init {
        // Outside touches and the back key are both disabled, so dismiss() from ivClose or from
        // caller code is the only way to close the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setContentView(binding.root)
        // The top-left and top-right corners get a radius of 21, and the bottom corners stay
        // square.
        binding.layoutRoot.setCorner(21f, 21f, 0f, 0f)
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSheetTitle.text = title
        binding.tvSheetSubTitle.text = subTitle
    }


    /**
     * Replaces the view's background with a GradientDrawable; only the color of a plain
     * ColorDrawable background is carried over, and any other drawable is dropped.
     */
    fun ViewGroup.setCorner(
        topLeft: Float, topRight: Float,
        bottomLeft: Float, bottomRight: Float,
    ) {
        val gradient = GradientDrawable()
        var curColor = 0
        if (this.background is ColorDrawable) {
            curColor = (this.background as ColorDrawable).color
        }
        // A color of 0 (fully transparent) leaves the gradient without a fill.
        if (curColor != 0) {
            gradient.setColor(curColor)
        }
        //左上 右上 右下 左下->依次
        var arrays = floatArrayOf(
            ResourceUtil.dp2px(topLeft).toFloat(), ResourceUtil.dp2px(topLeft).toFloat(),
            ResourceUtil.dp2px(topRight).toFloat(), ResourceUtil.dp2px(topRight).toFloat(),
            ResourceUtil.dp2px(bottomRight).toFloat(), ResourceUtil.dp2px(bottomRight).toFloat(),
            ResourceUtil.dp2px(bottomLeft).toFloat(), ResourceUtil.dp2px(bottomLeft).toFloat()
        )
        // Each radius is passed through ResourceUtil.dp2px twice, once for x and once for y, in
        // the order top-left, top-right, bottom-right, bottom-left.
        gradient.cornerRadii = arrays
        this.background = gradient
    }

}
