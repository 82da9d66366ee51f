package com.calritix.educate.mvp.widget.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradetro.frame.utils.ResourceUtil

/**
 * Divider lines of a vertical grid: [horizontalSpan] px high lines between rows (and under the last
 * row when [showLastLine]), [verticalSpan] px wide lines between columns, both painted in [color].
 * The column gap is shared out so that every column keeps the same width.
 * Any other layout manager is treated as a grid of one column.
 */
class GridItemDecoration private constructor(
    private val horizontalSpan: Int,
    private val verticalSpan: Int,
    @ColorInt color: Int,
    private val showLastLine: Boolean
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }
    private val offsets = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        computeOffsets(outRect, view, parent)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A transparent colour would draw nothing, so the loop is skipped; getItemOffsets still
        // leaves the gaps.
        if (Color.alpha(paint.color) == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // One Rect is reused for every child, and computeOffsets sets all four sides each
            // time.
            computeOffsets(offsets, child, parent)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Margins and translation are included, so the lines follow items while they animate.
            val left = child.left - lp.leftMargin + child.translationX
            val right = child.right + lp.rightMargin + child.translationX
            val top = child.top - lp.topMargin + child.translationY
            val bottom = child.bottom + lp.bottomMargin + child.translationY
            // The line below reaches under the column gaps on both sides, so crossings are filled.
            c.drawRect(left - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom, paint)
            // Fills the child's left column gap, from its top to its bottom.
            c.drawRect(left - offsets.left, top, left, bottom, paint)
            // Fills the child's right column gap.
            c.drawRect(right, top, right + offsets.right, bottom, paint)
        }
    }

    private fun computeOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // A view with no adapter position, or an empty adapter, gets no gap.
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val manager = parent.layoutManager as? GridLayoutManager
        val spanCount = manager?.spanCount ?: 1
        val lookup = manager?.spanSizeLookup
        val spanIndex = lookup?.getSpanIndex(position, spanCount) ?: 0
        val spanSize = lookup?.getSpanSize(position) ?: 1
        // Without a grid lookup every item is its own row, so only the final position is the last
        // row; with one, every item in the final item's span group is.
        val isLastRow = lookup == null && position == itemCount - 1 ||
            lookup != null && lookup.getSpanGroupIndex(position, spanCount) ==
            lookup.getSpanGroupIndex(itemCount - 1, spanCount)
        // Column k of n gets k*gap/n on its left and gap-(k+1)*gap/n on its right.
        outRect.left = spanIndex * verticalSpan / spanCount
        // With a 12 px gap and 3 columns: column 0 gets 0 and 8, column 1 gets 4 and 4, column 2
        // gets 8 and 0; each column gives up 8 px.
        outRect.right = verticalSpan - (spanIndex + spanSize) * verticalSpan / spanCount
        outRect.top = 0
        // The top stays 0; the line under the row above makes that gap.
        outRect.bottom = if (isLastRow && !showLastLine) 0 else horizontalSpan
    }

    /**
     * Spans default to 0 and the colour to transparent; the resource setters need a [context]
     * (null falls back to the application's resources for colours and to 0 for dimensions).
     */
    class Builder(private val context: Context?) {
        private var horizontalSpan = 0
        private var verticalSpan = 0
        private var color = Color.TRANSPARENT
        private var showLastLine = true

        fun setHorizontalSpan(@DimenRes resource: Int): Builder = apply { horizontalSpan = dimen(resource) }

        /**
         * Truncates: 1.9 px becomes 1.
         */
        fun setHorizontalSpan(px: Float): Builder = apply { horizontalSpan = px.toInt() }

        fun setVerticalSpan(@DimenRes resource: Int): Builder = apply { verticalSpan = dimen(resource) }

        fun setVerticalSpan(px: Float): Builder = apply { verticalSpan = px.toInt() }

        fun setColorResource(@ColorRes resource: Int): Builder = apply { color = ResourceUtil.getColor(context, resource) }

        fun setColor(@ColorInt color: Int): Builder = apply { this.color = color }

        fun setShowLastLine(show: Boolean): Builder = apply { showLastLine = show }

        fun build(): GridItemDecoration = GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine)

        /**
         * A null context gives 0.
         */
        private fun dimen(resource: Int): Int = context?.resources?.getDimensionPixelSize(resource) ?: 0
    }
}
