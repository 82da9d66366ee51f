/*
 * Builds a horizontal row with a tip label on the left and an editable content field on the right,
 * inflated through a view binding into this LinearLayout. The init block reads the LabelView
 * styleable attributes once. It uses them to set text, sizes, colors, visibility, line limits,
 * images and weights, and then writes the initial tip, content and hint. The public setters change
 * the same two child views afterwards. Several of them rewrite the children's weights and margins,
 * so later calls override what the XML attributes set.
 */
package com.bradetro.frame.widget.label

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.bradetro.common.view.R
import com.bradetro.common.view.databinding.WidgetLabelEditBinding
import com.bradetro.frame.utils.DpUtil
import com.bradetro.frame.utils.TextViewUtil

class LabelEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first access, which happens inside init. Inflating with this as parent makes the
     * tip and content views children of this row, and the casts to LinearLayout LayoutParams below
     * depend on that.
     */
    private val bind: WidgetLabelEditBinding by lazy {
        WidgetLabelEditBinding.inflate(LayoutInflater.from(context), this)
    }
    /**
     * These hold the XML values only until the end of init. getString returns null when an
     * attribute is absent, and the elvis fallbacks below turn that into empty text.
     */
    private var tipStr: String? = ""
    private var contentStr: String? = ""
    /**
     * Read only by setLabTip, so text set in init or through setContent is never parsed as HTML.
     */
    private var labTipHtml = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        var hintStr: String? = ""
        // Without attributes, as in construction from code, every styled option is skipped and
        // both views start with empty text.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.LabelView)
            tipStr = array.getString(R.styleable.LabelView_labTip)
            hintStr = array.getString(R.styleable.LabelView_labContentHint)
            contentStr = array.getString(R.styleable.LabelView_labContent)
            // Only the content gravity changes here; the weights that setStretch applies are left
            // alone.
            if (array.getBoolean(R.styleable.LabelView_isStretch, false)) {
                bind.tvLabelContent.gravity = Gravity.END
            }
            if (array.getBoolean(R.styleable.LabelView_labContentSingleLine, false)) {
                bind.tvLabelContent.setSingleLine()
                bind.tvLabelContent.ellipsize = TextUtils.TruncateAt.END
            } else {
                bind.tvLabelContent.setSingleLine(false)
            }
            // The default of 1 is never used because the value is read only when present; lines
            // past the limit end with an ellipsis.
            if (array.hasValue(R.styleable.LabelView_labTipLineMax)) {
                bind.tvLabelTip.maxLines = array.getInt(R.styleable.LabelView_labTipLineMax, 1)
                bind.tvLabelTip.ellipsize = TextUtils.TruncateAt.END
            }
            // A resource id of -1 means the attribute is missing, so no drawable and no padding
            // are set.
            if (array.getResourceId(R.styleable.LabelView_labContentImage, -1) != -1) {
                TextViewUtil.setTextRightImage(
                    bind.tvLabelContent,
                    array.getResourceId(R.styleable.LabelView_labContentImage, -1)
                )
                bind.tvLabelContent.compoundDrawablePadding = DpUtil.dp2px(12f)
            }
            if (array.getResourceId(R.styleable.LabelView_labTipImage, -1) != -1) {
                TextViewUtil.setTextLeftImage(
                    bind.tvLabelTip,
                    array.getResourceId(R.styleable.LabelView_labTipImage, -1)
                )
                bind.tvLabelTip.compoundDrawablePadding = DpUtil.dp2px(12f)
            }
            // getDimension already returns pixels, hence the PX unit, and the 14f default is never
            // reached behind hasValue.
            if (array.hasValue(R.styleable.LabelView_labContentTextSize)) {
                bind.tvLabelContent.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    array.getDimension(R.styleable.LabelView_labContentTextSize, 14f)
                )
            }
            if (array.hasValue(R.styleable.LabelView_labTipTextSize)) {
                bind.tvLabelTip.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    array.getDimension(R.styleable.LabelView_labTipTextSize, 14f)
                )
            }
            if (array.hasValue(R.styleable.LabelView_labContentTextColor)) {
                bind.tvLabelContent.setTextColor(
                    array.getColor(
                        R.styleable.LabelView_labContentTextColor,
                        0x212121
                    )
                )
            }
            if (array.hasValue(R.styleable.LabelView_labContentHintTextColor)) {
                bind.tvLabelContent.setHintTextColor(
                    array.getColor(
                        R.styleable.LabelView_labContentHintTextColor,
                        0x212121
                    )
                )
            }
            // Hiding the tip also clears the content's left margin so the field starts at the left
            // edge. Showing the tip again does not restore that margin.
            if (array.hasValue(R.styleable.LabelView_labTipGone)) {
                if (array.getBoolean(R.styleable.LabelView_labTipGone, true)) {
                    bind.tvLabelTip.visibility = GONE
                    val lp = bind.tvLabelContent.layoutParams as LayoutParams
                    lp.leftMargin = 0
                    bind.tvLabelContent.layoutParams = lp
                } else {
                    bind.tvLabelTip.visibility = VISIBLE
                }
            }
            if (array.hasValue(R.styleable.LabelView_labTipSingleLine)) {
                if (array.getBoolean(R.styleable.LabelView_labTipSingleLine, false)) {
                    bind.tvLabelTip.setSingleLine()
                } else {
                    bind.tvLabelTip.setSingleLine(false)
                }
            }
            if (array.hasValue(R.styleable.LabelView_labTipHtml)) {
                labTipHtml = array.getBoolean(R.styleable.LabelView_labTipHtml, false)
            }
            if (array.hasValue(R.styleable.LabelView_labTipTextColor)) {
                bind.tvLabelTip.setTextColor(
                    array.getColor(
                        R.styleable.LabelView_labTipTextColor,
                        0x999999
                    )
                )
            }
            // The tip weight (default 0.38) is applied only when the attribute is given. The
            // content weight below is applied unless labContentOnlyWrap is set. For example,
            // weights 0.38 and 0.62 give the tip 38 percent and the content 62 percent of the
            // space the row shares out by weight.
            var lp = bind.tvLabelTip.layoutParams as LayoutParams
            if (array.hasValue(R.styleable.LabelView_labTipWeight)) {
                lp.weight = array.getFloat(R.styleable.LabelView_labTipWeight, 0.38f)
                lp.rightMargin = DpUtil.dp2px(16f)
                bind.tvLabelTip.layoutParams = lp
            }
            // 设置这个参数后不填满宽度
            if (array.getBoolean(R.styleable.LabelView_labContentOnlyWrap, false)) {
                // With weight 0 and wrap_content, the field takes only its text width instead of
                // the remaining space.
                lp = bind.tvLabelContent.layoutParams as LayoutParams
                lp.weight = 0f
                lp.width = LayoutParams.WRAP_CONTENT
                bind.tvLabelContent.layoutParams = lp
            } else {
                lp = bind.tvLabelContent.layoutParams as LayoutParams
                lp.weight = array.getFloat(R.styleable.LabelView_labContentWeight, 0.62f)
                bind.tvLabelContent.layoutParams = lp
            }

            if (array.hasValue(R.styleable.LabelView_labContentGone)) {
                if (array.getBoolean(R.styleable.LabelView_labContentGone, false)) {
                    bind.tvLabelContent.visibility = GONE
                } else {
                    bind.tvLabelContent.visibility = VISIBLE
                }
            }
            // Every read from the array must happen before this call; nothing may be read after
            // recycle.
            array.recycle()
        }

        // Runs after the attribute block, so both construction paths set the initial text.
        bind.tvLabelTip.text = tipStr ?: ""
        bind.tvLabelContent.setText(contentStr ?: "")
        bind.tvLabelContent.hint = hintStr ?: ""
    }

    /**
     * Sets plain text on both sides, ignoring the labTipHtml setting.
     */
    fun setContent(tip: String, content: String) {
        bind.tvLabelTip.text = tip
        bind.tvLabelContent.setText(content)
    }

    fun setLabContent(str: String) {
        bind.tvLabelContent.setText(str)
    }

    fun getTipText(): TextView {
        return bind.tvLabelTip
    }

    fun getContentText(): EditText {
        return bind.tvLabelContent
    }

    fun setLabTip(str: String) {
        // When labTipHtml is true, the string goes through Html.fromHtml, so tags such as b become
        // styling instead of visible text.
        if (labTipHtml) {
            bind.tvLabelTip.text = Html.fromHtml(str)
        } else {
            bind.tvLabelTip.text = str
        }
    }

    fun setLabTipTextColor(@ColorInt color: Int) {
        bind.tvLabelTip.setTextColor(color)
    }

    fun setLabContentTextColor(@ColorInt color: Int) {
        bind.tvLabelContent.setTextColor(color)
    }

    fun setLabContentGone(isGone: Boolean) {
        if (isGone) {
            bind.tvLabelContent.visibility = GONE
        } else {
            bind.tvLabelContent.visibility = VISIBLE
        }
    }

    /**
     * Behaves like the labTipGone attribute: hiding clears the content's left margin, and showing
     * does not put it back.
     */
    fun setLabTipGone(isGone: Boolean) {
        if (isGone) {
            bind.tvLabelTip.visibility = GONE
            val lp = bind.tvLabelContent.layoutParams as LayoutParams
            lp.leftMargin = 0
            bind.tvLabelContent.layoutParams = lp
        } else {
            bind.tvLabelTip.visibility = VISIBLE
        }
    }

    fun isContentEmpty(): Boolean {
        // Input made only of whitespace, such as "  ", counts as empty.
        return bind.tvLabelContent.text.isNullOrBlank()
    }

    /**
     * 拉伸，自定义左右比例
     */
    fun setStretch(
        leftWeight: Float = 0.8f, rightWeight: Float = 0.2f, gravity: Int = Gravity.END
    ) {
        // The defaults give the tip 0.8 and the content 0.2 of the weighted width, a 4 to 1 split,
        // with content aligned to the end. These values overwrite any weights set from XML.
        bind.tvLabelContent.gravity = gravity
        val lp = bind.tvLabelContent.layoutParams as LayoutParams
        lp.weight = rightWeight
        bind.tvLabelContent.layoutParams = lp
        val lp2 = bind.tvLabelTip.layoutParams as LayoutParams
        lp2.weight = leftWeight
        bind.tvLabelTip.layoutParams = lp2
    }

    /**
     * 设置TIP值最大行
     */
    fun setLabTipLineMax(lineNum: Int) {
        // Text beyond lineNum lines is cut off and ends with an ellipsis.
        bind.tvLabelTip.maxLines = lineNum
        bind.tvLabelTip.ellipsize = TextUtils.TruncateAt.END
    }
}
