/*
 * Extension functions that restyle views. The setCorner overloads each replace the background with
 * a new rounded GradientDrawable; the other functions fetch strings, toggle visibility and hand
 * compound-drawable placement on a TextView to TextViewUtil. The overloads taking only radii keep
 * the previous fill only when the old background is a plain ColorDrawable. The overloads taking
 * colours expect colour resource ids and resolve them through ContextCompat. Radii and stroke
 * widths are given in dp and converted through ResourceUtil.dp2px.
 */
package com.bradetro.frame.extend

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bradetro.frame.utils.ResourceUtil
import com.bradetro.frame.utils.TextViewUtil

/**
 * view 扩展
 */

/*---------------------------------------圆角控件设置--------------------------------------*/

/**
 * 四角相同圆角
 */
fun View.setCorner(radiusDp: Float) {
    // Only a ColorDrawable's colour can be carried over; a gradient, image or null background
    // yields 0 here.
    val radiusDrawable = GradientDrawable()
    val color = if (this.background is ColorDrawable) {
        (this.background as ColorDrawable).color
    } else {
        0
    }
    // A colour of 0, including fully transparent, leaves the new drawable with no fill set.
    if (color != 0) {
        radiusDrawable.setColor(color)
    }
    radiusDrawable.cornerRadius = ResourceUtil.dp2px(radiusDp).toFloat()
    this.background = radiusDrawable
}

/**
 * 每一角的值
 */
fun View.setCorner(radiusDp: FloatArray) {
    val radiusDrawable = GradientDrawable()
    val color = if (this.background is ColorDrawable) {
        (this.background as ColorDrawable).color
    } else {
        0
    }
    if (color != 0) {
        radiusDrawable.setColor(color)
    }
    // Values are dp, converted to pixels, and need eight entries, an x and y radius per corner.
    radiusDrawable.cornerRadii = radiusDp.map { ResourceUtil.dp2px(it).toFloat() }.toFloatArray()
    this.background = radiusDrawable
}

/**
 * 左上，右上，左下，右下
 */
fun View.setCorner(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
    val radiusDrawable = GradientDrawable()
    val color = if (this.background is ColorDrawable) {
        (this.background as ColorDrawable).color
    } else {
        0
    }
    if (color != 0) {
        radiusDrawable.setColor(color)
    }
    // Each corner needs an x and y radius, so each dp value is repeated; order is top-left,
    // top-right, bottom-right, bottom-left in GradientDrawable.
    radiusDrawable.cornerRadii = floatArrayOf(ResourceUtil.dp2px(topLeft).toFloat(),
        ResourceUtil.dp2px(topLeft).toFloat(),
        ResourceUtil.dp2px(topRight).toFloat(),
        ResourceUtil.dp2px(topRight).toFloat(),
        ResourceUtil.dp2px(bottomRight).toFloat(),
        ResourceUtil.dp2px(bottomRight).toFloat(),
        ResourceUtil.dp2px(bottomLeft).toFloat(),
        ResourceUtil.dp2px(bottomLeft).toFloat())
    this.background = radiusDrawable
}

/**
 * 设置圆角，填充颜色
 */
fun View.setCorner(bgColor: Int, radiusDp: Float) {
    val radiusDrawable = GradientDrawable()
    // bgColor is a colour resource id, not an ARGB value, and is resolved against the view's
    // context.
    radiusDrawable.setColor(ContextCompat.getColor(this.context, bgColor))
    radiusDrawable.cornerRadius = ResourceUtil.dp2px(radiusDp).toFloat()
    this.background = radiusDrawable
}

/**
 * 描边样式
 */
fun View.setCorner(strokeColor: Int, fillColor: Int, strokeWidthDp: Float, roundRadiusDp: Float) {
    val radiusDrawable = GradientDrawable()
    radiusDrawable.setColor(ContextCompat.getColor(this.context, fillColor))
    radiusDrawable.cornerRadius = ResourceUtil.dp2px(roundRadiusDp).toFloat()
    // The stroke width becomes whole pixels, and strokeColor, like fillColor, is a resource id.
    radiusDrawable.setStroke(ResourceUtil.dp2px(strokeWidthDp), ContextCompat.getColor(this.context, strokeColor))
    this.background = radiusDrawable
}


/**
 *  view 快速获取资源字符串
 * */
fun View.getString(resId: Int): String {
    // Shorthand for the context lookup, so a missing id throws Resources.NotFoundException.
    return context.getString(resId)
}

/**
 * 是否可见
 */
fun View.visibleEnable(isVisible: Boolean) {
    // Hidden views use GONE, so they also give up their layout space.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}



fun TextView.setCustomImageNone() {
    TextViewUtil.clearDrawImage(this)
}

fun TextView.setCustomRightImage(iconRes: Int) {
    TextViewUtil.setTextRightImage(this, iconRes)
}

fun TextView.setCustomLeftImage(iconRes: Int) {
    TextViewUtil.setTextLeftImage(this, iconRes)
}

fun TextView.setCustomTopImage(iconRes: Int) {
    TextViewUtil.setTextTopImage(this, iconRes)
}

fun TextView.setCustomBottomImage(iconRes: Int) {
    TextViewUtil.setTextBottomImage(this, iconRes)
}
