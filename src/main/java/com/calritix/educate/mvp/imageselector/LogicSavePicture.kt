package com.calritix.educate.mvp.imageselector

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bradetro.frame.base.BaseApplication
import java.io.File

/**
 * Makes the upload copy of a picked picture.
 */
object LogicSavePicture {
    /** A picture is decoded at the smallest power-of-two fraction whose longest side stays at least this. */
    private const val MAX_SIDE = 1920

    /**
     * Decodes the picture file at [path], writes it as a JPEG of [quality] (0-100) into the app's
     * cache directory and returns the new file's path; "" when [path] is not a file, cannot be
     * decoded or the JPEG cannot be written.
     */
    fun saveAndCompressBitmap(path: String, quality: Int): String {
        // A missing or non-file path returns "" before any decoding is tried.
        if (path.isEmpty() || !File(path).isFile) return ""
        return try {
            // This first pass reads only the width and height, so a large picture costs no pixel
            // memory.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            // A file that is not an image leaves both sizes at 0 or -1.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return ""
            var sample = 1
            // Doubles the sample while halving again would keep the longest side at or above
            // MAX_SIDE. For 4000x3000, 4000/2 = 2000 ≥ 1920 gives 2, and 4000/4 = 1000 stops, so
            // it decodes at 2000x1500. A picture under 3840 on its longest side stays at 1.
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return ""
            // The name is the current time in milliseconds.
            val out = File(BaseApplication.getApplication().cacheDir, "compress_${System.currentTimeMillis()}.jpg")
            val written = out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality.coerceIn(0, 100), it) }
            // The pixels are freed as soon as the JPEG is written; the bitmap is not used after
            // this.
            bitmap.recycle()
            if (written) out.absolutePath else ""
        } catch (e: Exception) {
            ""
        }
    }
}
