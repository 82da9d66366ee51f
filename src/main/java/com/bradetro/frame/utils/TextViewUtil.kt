/*
 * The four public setters differ only in the side index they pass to setImage.
 */
package com.bradetro.frame.utils

import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Sets one compound drawable of a text view, at its own size, and clears the other sides.
 */
object TextViewUtil {
    @JvmStatic
    fun clearDrawImage(tv: TextView) = tv.setCompoundDrawables(null, null, null, null)

    @JvmStatic
    fun setTextLeftImage(tv: TextView, resId: Int) = setImage(tv, resId, 0)

    @JvmStatic
    fun setTextTopImage(tv: TextView, resId: Int) = setImage(tv, resId, 1)

    @JvmStatic
    fun setTextRightImage(tv: TextView, resId: Int) = setImage(tv, resId, 2)

    @JvmStatic
    fun setTextBottomImage(tv: TextView, resId: Int) = setImage(tv, resId, 3)

    /**
     * side follows the argument order of setCompoundDrawables: 0 left, 1 top, 2 right, 3 bottom;
     * the other three slots stay null.
     */
    private fun setImage(tv: TextView, resId: Int, side: Int) {
        val drawable = ContextCompat.getDrawable(tv.context, resId)
        // setCompoundDrawables draws with bounds that are already set, so they must be given here;
        // a null drawable clears every side.
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val sides = arrayOfNulls<android.graphics.drawable.Drawable>(4)
        sides[side] = drawable
        tv.setCompoundDrawables(sides[0], sides[1], sides[2], sides[3])
    }
}
