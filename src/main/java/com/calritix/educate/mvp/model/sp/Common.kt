package com.calritix.educate.mvp.model.sp

import android.content.Context

/**
 * Reading an asset that does not exist throws IOException.
 */
object Common {

    /** The whole text (UTF-8) of an asset file. */
    fun getAssetsContent(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
