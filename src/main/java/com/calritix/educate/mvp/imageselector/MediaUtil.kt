package com.calritix.educate.mvp.imageselector

import android.util.Base64
import java.io.File
import java.io.IOException

object MediaUtil {
    /** The bytes of the file at [path] as one line of Base64; "" if it cannot be read. */
    fun imageToBase64(path: String): String =
        try {
            // NO_WRAP leaves out the line breaks that Android's default Base64 inserts every 76
            // characters.
            Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
        } catch (e: IOException) {
            ""
        }
}
