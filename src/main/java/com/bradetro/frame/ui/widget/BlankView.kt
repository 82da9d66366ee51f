/*
 * A FrameLayout that inflates a blank-state layout (image, tip text and retry button) into itself.
 * It exposes setters for those parts and methods that show or hide the whole view. showBlank
 * updates the tip and the retry button together. showBlankAndRetry only makes the view visible,
 * keeping whatever tip and retry visibility were set last.
 */
package com.bradetro.frame.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bradetro.frame.R
import com.bradetro.frame.databinding.WidgetBlankBinding
import com.bradetro.frame.extend.setCorner

/**
 * 空白页面
 */
class BlankView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bind: WidgetBlankBinding by lazy {
        // Passing true attaches the inflated layout as children of this view.
        WidgetBlankBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // This first use of the lazy binding happens in init, so the layout is inflated during
        // construction rather than on the first setter call.
        bind.tvBlankRetry.setCorner(R.color.strike_focus, android.R.color.white, 1f, 5f)
    }

    /**
     * 设置重试按钮的监听事件
     */
    fun setOnReTryClickListener(c: OnClickListener) {
        bind.tvBlankRetry.setOnClickListener(c)
    }

    /**
     * 设置提示的图片
     */
    fun setImage(resId: Int) {
        bind.ivBlank.setImageResource(resId)
    }

    /**
     * 设置提示的图片
     */
    fun setImage(drawable: Drawable) {
        bind.ivBlank.setImageDrawable(drawable)
    }

    /**
     * 设置提示的数据
     */
    fun setTip(tip: String) {
        bind.tvBlankTip.text = tip
    }

    /**
     * 显示空白页面的提示
     *
     * @param tip         提示的数据
     * @param isShowRetry 是否显示重试按钮
     */
    fun showBlank(tip: String?, isShowRetry: Boolean) {
        visibility = View.VISIBLE
        // A null tip keeps the previous text, so a message set by setTip survives showBlank(null,
        // ...).
        tip?.let {
            bind.tvBlankTip.text = tip
        }
        if (isShowRetry) {
            bind.tvBlankRetry.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            bind.tvBlankRetry.visibility = View.GONE
        }
    }

    /**
     * 显示空白页面的提示
     */
    fun showBlankAndRetry() {
        visibility = View.VISIBLE
    }

    /**
     * 隐藏提示
     */
    fun hideBlank() {
        visibility = View.GONE
    }
}
