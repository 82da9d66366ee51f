/*
 * Builds a one-row label from two child TextViews: a tip (title) on the left and a content view on
 * the right, both held by an inflated view binding. The init block reads the LabelView styleable
 * attributes once and turns them into text, sizes, colors, icons, visibility, line limits and
 * LinearLayout weights on the two children. Tip and content strings are held until the attribute
 * block ends and are then applied. The labTipHtml flag is also kept, and later setLabTip calls
 * consult it. The public setters change the same two children at runtime.
 */
package com.bradetro.frame.widget.label

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.bradetro.common.view.R
import com.bradetro.common.view.databinding.WidgetLabelBinding
import com.bradetro.frame.utils.DpUtil
import com.bradetro.frame.utils.TextViewUtil

/**
 * 后期如不够用，请自行扩展属性
 */
class LabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr :Int=0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as parent places the two TextViews inside the label; the first access in
     * init triggers inflation, so every later setter finds the children ready.
     */
    private val bind by lazy { WidgetLabelBinding.inflate(LayoutInflater.from(context), this) }
    private var tipStr: String? = ""
    private var contentStr: String? = ""
    /**
     * Only setLabTip reads this flag; the initial tip text at the end of init is always set as
     * plain text.
     */
    private var labTipHtml = false
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // With no attrs, for example when built from code, the whole block is skipped: both texts
        // become empty strings and the children keep the layout's own settings.
        attrs?.apply {
            //提示文字
            val array = context.obtainStyledAttributes(attrs, R.styleable.LabelView)
            // getString returns null when the attribute is absent; the null is mapped to an empty
            // string when the text is applied after this block.
            tipStr = array.getString(R.styleable.LabelView_labTip)
            //输入内容文字
            contentStr = array.getString(R.styleable.LabelView_labContent)
            //向右展开
            if (array.getBoolean(R.styleable.LabelView_isStretch, false)) {
                bind.tvLabelContent.gravity = Gravity.END
            }
            //内容单行
            if (array.getBoolean(R.styleable.LabelView_labContentSingleLine, false)) {
                bind.tvLabelContent.setSingleLine()
                bind.tvLabelContent.ellipsize = TextUtils.TruncateAt.END
            } else {
                bind.tvLabelContent.setSingleLine(false)
            }
            //标题最大行数
            if (array.hasValue(R.styleable.LabelView_labTipLineMax)) {
                // The hasValue check means the fallback of 1 is never used; the tip's line count
                // is capped only when the attribute is set.
                val lineMax = array.getInt(R.styleable.LabelView_labTipLineMax, 1)
                bind.tvLabelTip.maxLines = lineMax
                bind.tvLabelTip.ellipsize = TextUtils.TruncateAt.END
            }
            //内容右边的图标
            if (array.getResourceId(R.styleable.LabelView_labContentImage, -1) != -1) {
                TextViewUtil.setTextRightImage(bind.tvLabelContent, array.getResourceId(R.styleable.LabelView_labContentImage, -1))
                // Puts 12dp of space between the content text and its right-hand icon.
                bind.tvLabelContent.compoundDrawablePadding = DpUtil.dp2px(12F)
            }
            //标题左边的图标
            if (array.getResourceId(R.styleable.LabelView_labTipImage, -1) != -1) {
                TextViewUtil.setTextLeftImage(bind.tvLabelTip, array.getResourceId(R.styleable.LabelView_labTipImage, -1))
                bind.tvLabelTip.compoundDrawablePadding = DpUtil.dp2px(12F)
            }
            //输入内容文字的字体大小
            if (array.hasValue(R.styleable.LabelView_labContentTextSize)) {
                // getDimension already returns pixels, converted from sp or dp by the resource
                // system, so the size is applied in raw pixels to avoid scaling it twice.
                bind.tvLabelContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.LabelView_labContentTextSize, 14F))
            }
            //提示文字的字体大小
            if (array.hasValue(R.styleable.LabelView_labTipTextSize)) {
                bind.tvLabelTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimension(R.styleable.LabelView_labTipTextSize, 14F))
            }
            //输入内容文字颜色
            if (array.hasValue(R.styleable.LabelView_labContentTextColor)) {
                bind.tvLabelContent.setTextColor(array.getColor(R.styleable.LabelView_labContentTextColor, 0x212121))
            }
            //是否显示tipView
            if (array.hasValue(R.styleable.LabelView_labTipGone)) {
                // true hides the tip and clears the content's left margin so the content starts at
                // the row edge; an explicit false shows the tip; leaving it out keeps the layout
                // default.
                if (array.getBoolean(R.styleable.LabelView_labTipGone, true)) {
                    bind.tvLabelTip.visibility = View.GONE
                    val contentLp = bind.tvLabelContent.layoutParams as LayoutParams
                    contentLp.leftMargin = 0
                    bind.tvLabelContent.layoutParams = contentLp
                } else {
                    bind.tvLabelTip.visibility = View.VISIBLE
                }
            }
            //是否设置tipView单行显示
            if (array.hasValue(R.styleable.LabelView_labTipSingleLine)) {
                if (array.getBoolean(R.styleable.LabelView_labTipSingleLine, false)) {
                    bind.tvLabelTip.setSingleLine()
                } else {
                    bind.tvLabelTip.setSingleLine(false)
                }
            }
            //设置labTip使用html显示
            if (array.hasValue(R.styleable.LabelView_labTipHtml)) {
                // This is stored instead of applied because the initial tip text is set as plain
                // text; later setLabTip calls read it.
                labTipHtml = array.getBoolean(R.styleable.LabelView_labTipHtml, false)
            }
            //设置tipView文字颜色
            if (array.hasValue(R.styleable.LabelView_labTipTextColor)) {
                bind.tvLabelTip.setTextColor(array.getColor(R.styleable.LabelView_labTipTextColor, 0x999999))
            }
            //设置tipView所占比例。使用app:labTipWeight="0.35"
            val tipLp: LayoutParams = bind.tvLabelTip.layoutParams as LayoutParams
            if (array.hasValue(R.styleable.LabelView_labTipWeight)) {
                // LinearLayout shares leftover width in proportion to weight: with 0.35 here and
                // the content default of 0.62, the tip gets 0.35/0.97, about 36%, of the spare
                // space.
                tipLp.weight = array.getFloat(R.styleable.LabelView_labTipWeight, 0.38F)
                tipLp.rightMargin = DpUtil.dp2px(16F)
                bind.tvLabelTip.layoutParams = tipLp
            }
            //labContentOnlyWrap设置为true，tvLabelContent根据内容自适应~不加显示宽度
            if (array.getBoolean(R.styleable.LabelView_labContentOnlyWrap, false)) {
                val contentLp = bind.tvLabelContent.layoutParams as LayoutParams
                contentLp.weight = 0F
                contentLp.width = LayoutParams.WRAP_CONTENT
                bind.tvLabelContent.layoutParams = contentLp
            }
            //设置内容所占比例
            else {
                val contentLp = bind.tvLabelContent.layoutParams as LayoutParams
                contentLp.weight = array.getFloat(R.styleable.LabelView_labContentWeight, 0.62F)
                bind.tvLabelContent.layoutParams = contentLp
            }
            //是否隐藏输入内容
            if (array.hasValue(R.styleable.LabelView_labContentGone)) {
                if (array.getBoolean(R.styleable.LabelView_labContentGone, false)) {
                    bind.tvLabelContent.visibility = View.GONE
                } else {
                    bind.tvLabelContent.visibility = View.VISIBLE
                }
            }
            // Every attribute is read before this point; the TypedArray must not be used after it
            // is recycled.
            array.recycle()
        }
        // These lines sit outside the attrs block, so they run whether or not attrs were given.
        bind.tvLabelTip.text = tipStr ?: ""
        bind.tvLabelContent.text = contentStr ?: ""
    }

    /** 设置 title  content */
    fun setContent(tip:String, content: String) {
        // Both texts are set literally, even when labTipHtml is true.
        bind.tvLabelTip.text = tip
        bind.tvLabelContent.text = content
    }
    fun setLabContent(str: String) {
        bind.tvLabelContent.text = str
    }

    /** 获取 title textview */
    fun getTipText(): TextView {
        return bind.tvLabelTip
    }

    /** 获取 content textview */
    fun getContentText(): TextView {
        return bind.tvLabelContent
    }

    //设置标题内容
    fun setLabTip(str:String) {
        if (labTipHtml) {
            // The string is parsed as HTML into styled text, so tags such as <b> or <font> render
            // instead of showing as raw text.
            bind.tvLabelTip.text = Html.fromHtml(str)
        } else {
            bind.tvLabelTip.text = str
        }
    }
    //设置标题文字颜色
    fun setLabTipTextColor(@ColorInt color: Int){
        bind.tvLabelTip.setTextColor(color)
    }

    //设置内容文字颜色
    fun setLabContentTextColor(@ColorInt color: Int){
        bind.tvLabelContent.setTextColor(color)
    }

    /** 是否显示内容 */
    fun setLabContentGone(isGone:Boolean){
        // Unlike setLabTipGone, this changes only visibility and no margins.
        if (isGone) {
            bind.tvLabelContent.visibility = View.GONE
        } else {
            bind.tvLabelContent.visibility = View.VISIBLE
        }
    }

    /** 是否显示标题 */
    fun setLabTipGone(isGone:Boolean){
        if (isGone) {
            bind.tvLabelTip.visibility = View.GONE
            // Only hiding clears the content's left margin; the visible branch does not set it
            // again, so a margin cleared earlier stays at 0.
            val contentLp = bind.tvLabelContent.layoutParams as LayoutParams
            contentLp.leftMargin = 0
            bind.tvLabelContent.layoutParams = contentLp
        } else {
            bind.tvLabelTip.visibility = View.VISIBLE
        }
    }

    /**
     * [bind.tvLabelContent] 内容是否为空
     */
    fun isContentEmpty(): Boolean {
        // Text made only of whitespace also counts as empty.
        return bind.tvLabelContent.text.isNullOrBlank()
    }
    /** 左右展开模样。ps:一般默认title在左边，content在右边。向右展开的话会用isStretch */
    fun setStretch(leftWeight:Float=0.8F, rightWeight:Float=0.2F, gravity:Int= Gravity.END){
        // With the defaults 0.8 and 0.2, the tip gets four times the content's share of spare
        // width, and END gravity pushes the content text to the right edge.
        bind.tvLabelContent.setGravity(gravity)
        val contentLp = bind.tvLabelContent.layoutParams as LinearLayout.LayoutParams
        contentLp.weight = rightWeight
        bind.tvLabelContent.layoutParams = contentLp
        val tipLp=   bind.tvLabelTip.layoutParams as LinearLayout.LayoutParams
        tipLp.weight= leftWeight
        bind.tvLabelTip.layoutParams = tipLp
    }

    /** 设置 labTip 显示的行数 */
    fun setLabTipLineMax(lineNum:Int){
        bind.tvLabelTip.setMaxLines(lineNum)
        // Text that runs past lineNum lines is cut with an ellipsis at the end.
        bind.tvLabelTip.ellipsize = TextUtils.TruncateAt.END
    }
}
