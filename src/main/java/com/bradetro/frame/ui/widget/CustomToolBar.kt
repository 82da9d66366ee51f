/*
 * A platform Toolbar that inflates its own layout of back, title and right-hand text views, then
 * wires click listeners and title text into them. The title can come from the CustomToolBar_title
 * XML attribute, read once at construction, or later from setCustomTitle. getTvRight hands out the
 * right-hand TextView so callers can change it directly.
 */
package com.bradetro.frame.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toolbar

import com.bradetro.frame.R
import com.bradetro.frame.databinding.WidgetToolbarBinding

/**
 * 自定义标题栏
 */
class CustomToolBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private val bind: WidgetToolbarBinding by lazy {
        WidgetToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Reads the attributes with defStyleAttr and no default style resource. The TypedArray is
        // recycled once reading is done.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar, defStyleAttr, 0)
        // Without the attribute, the title keeps whatever text the inflated layout gives it.
        if (array.hasValue(R.styleable.CustomToolBar_title)) {
            val str = array.getString(R.styleable.CustomToolBar_title)
            bind.tvTitle.text = str
        }
        array.recycle()
    }

    /**
     * 设置返回键的监听事件
     */
    fun setBackListener(listener: View.OnClickListener) {
        bind.tvBack.setOnClickListener(listener)
    }

    /**
     * 设置右边标题的监听事件
     */
    fun setRightListener(listener: View.OnClickListener) {
        bind.tvRight.setOnClickListener(listener)
    }

    fun getTvRight(): TextView {
        return bind.tvRight
    }

    /**
     * 设置标题的文字内容
     */
    fun setCustomTitle(str: String) {
        bind.tvTitle.text = str
    }

    /**
     * 设置标题的文字内容以及是否加粗文字
     */
    fun setCustomTitle(str: String, isBoldText: Boolean) {
        bind.tvTitle.text = str
        // Fake bold draws a synthetic bold stroke without changing the typeface, and passing false
        // clears an earlier bold.
        bind.tvTitle.paint.isFakeBoldText = isBoldText
    }
}
