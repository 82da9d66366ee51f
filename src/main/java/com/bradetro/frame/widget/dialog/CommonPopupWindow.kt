/*
 * A centered popup built on BasePopupWindow, with a title, content text and a cancel/confirm
 * button pair; it scales in and out from the center. Setters return this, so a caller can chain
 * them before showing the popup. The content view is bound in init; onViewCreated then sets a
 * dimmed background and turns off dismissal by back press and outside touch, which
 * setOutSideDismissAndBackPress can turn back on. isSingleStyle is written by setSingleButtonStyle
 * and read by setRightButtonText.
 */
package com.bradetro.frame.widget.dialog

import android.animation.Animator
import android.content.Context
import android.view.Gravity
import android.view.View

import com.bradetro.common.view.R
import com.bradetro.common.view.databinding.CommonCustomDialogLayoutBinding
import com.bradetro.frame.utils.ResourceUtil

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class CommonPopupWindow(context: Context) : BasePopupWindow(context) {

    /**
     * Only setRightButtonText reads this flag; single style hides the left (cancel) button.
     */
    private var isSingleStyle = false


    var binding: CommonCustomDialogLayoutBinding

    init {
        // The layout is created through createPopupById and bound once here, so every setter can
        // use binding right after construction.
        binding = CommonCustomDialogLayoutBinding.bind(createPopupById(R.layout.common_custom_dialog_layout))
        setContentView(binding.root)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackgroundColor(ResourceUtil.getColor(context, R.color.black_transparent_60))
        setBackPressEnable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
    }

    override fun onCreateShowAnimator(): Animator {
        return AnimationHelper.asAnimator().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimator(): Animator {
        return AnimationHelper.asAnimator().withScale(ScaleConfig.CENTER).toDismiss()
    }


    fun setTitleText(textValue: String): CommonPopupWindow {
        binding.titleText.text = textValue
        return this
    }

    fun setContentText(textValue: String): CommonPopupWindow {
        binding.contentText.text = textValue
        return this
    }


    /**
     * Single style hides actionCancel with GONE, leaving actionDone as the only button.
     */
    fun setSingleButtonStyle(isSingle: Boolean): CommonPopupWindow {
        isSingleStyle = isSingle
        if (isSingle) {
            binding.actionCancel.visibility = View.GONE
        } else {
            binding.actionCancel.visibility = View.VISIBLE
        }
        return this
    }


    fun setLeftButtonText(textValue: String): CommonPopupWindow {
        binding.actionCancel.text = textValue
        return this
    }

    fun setRightButtonText(textValue: String): CommonPopupWindow {
        // In single style the right text is ignored, so call order matters: text set before
        // setSingleButtonStyle(true) still stays.
        if (isSingleStyle) return this
        binding.actionDone.text = textValue
        return this
    }


    /**
     * 左按钮点击
     */
    fun setLeftClickListener(clickListener: View.OnClickListener): CommonPopupWindow {
        // This variant does not dismiss the popup; the listener must close it if needed.
        binding.actionCancel.setOnClickListener(clickListener)
        return this
    }

    fun setRightClickListener(clickListener: View.OnClickListener): CommonPopupWindow {
        binding.actionDone.setOnClickListener(clickListener)
        return this
    }


    /**
     * 左按钮点击
     */
    fun setLeftClickListener(
        str: String?,
        clickListener: View.OnClickListener?
    ): CommonPopupWindow {
        // Null or empty text falls back to the cancel_text string resource.
        binding.actionCancel.text =
            if (str.isNullOrEmpty()) ResourceUtil.getString(context, R.string.cancel_text) else str
        binding.actionCancel.setOnClickListener {
            // The popup is dismissed before the listener runs, and with a null listener the button
            // still closes the popup.
            dismiss()
            clickListener?.onClick(it)
        }
        return this
    }


    fun setRightClickListener(
        str: String?,
        clickListener: View.OnClickListener?
    ): CommonPopupWindow {
        // Null or empty text falls back to confirm_text; unlike setRightButtonText, this sets the
        // text even in single style.
        binding.actionDone.text =
            if (str.isNullOrEmpty()) ResourceUtil.getString(context, R.string.confirm_text) else str
        binding.actionDone.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
        return this
    }


    /**
     * 设置点击外部及返回键是否可关闭
     */
    fun setOutSideDismissAndBackPress(dismissEnable: Boolean): CommonPopupWindow {
        // One flag controls both back-key and outside-touch dismissal.
        setBackPressEnable(dismissEnable)
        setOutSideDismiss(dismissEnable)
        return this
    }

}
