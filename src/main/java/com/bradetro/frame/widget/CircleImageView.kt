/*
 * Clips on every draw, using a path rebuilt from the current size.
 */
package com.bradetro.frame.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view clipped to the circle inscribed in its bounds.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        clip.reset()
        // The radius is half the shorter side: a 200 × 100 view gets a circle centred at (100, 50)
        // with radius 50.
        clip.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        // Clipping before super makes the image itself draw inside the circle.
        canvas.clipPath(clip)
        super.onDraw(canvas)
    }
}
