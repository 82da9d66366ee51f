package com.calritix.educate.mvp.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the corners named by [cornerType] by [radius] px, inset by [margin] px on every side.
 * Used after CenterCrop, so the bitmap already has the view's size.
 */
class RoundedCornersTransformation(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType
) : BitmapTransformation() {

    enum class CornerType { ALL, TOP }

    /**
     * The result always has the source bitmap's size; outWidth and outHeight are not used.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // pool.get hands back a cleared bitmap, so the cut-off corners stay transparent.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Keeps the cut-off corners transparent when drawn, rather than filled as if the bitmap
        // were opaque.
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val canvas = Canvas(bitmap)
        val r = radius.toFloat()
        // The margin trims every side: a 100 x 60 bitmap with margin 4 gives the rect (4, 4, 96,
        // 56).
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        canvas.drawRoundRect(rect, r, r, paint)
        // minOf stops the rectangle starting below the rect when the radius is taller than the
        // rect.
        if (cornerType == CornerType.TOP) {
            // Square the bottom corners again by painting the lower part as a plain rectangle.
            canvas.drawRect(RectF(rect.left, minOf(rect.top + r, rect.bottom), rect.right, rect.bottom), paint)
        }
        // Detaches the canvas so it keeps no hold on the bitmap that is returned.
        canvas.setBitmap(null)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key holds every field that changes the output, so different settings never share a
        // disk cache entry.
        messageDigest.update("$ID(radius=$radius, margin=$margin, cornerType=$cornerType)".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius &&
            other.margin == margin && other.cornerType == cornerType

    /**
     * Built from the same fields as equals, so equal transformations hash alike: radius 8, margin
     * 0, TOP adds 80000 + 0 + 10.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal * 10

    private companion object {
        const val ID = "com.calritix.educate.mvp.widget.RoundedCornersTransformation"
    }
}
