/*
 * Hides the soft keyboard through the focused view's window token; with nothing focused it returns
 * at once.
 */
package com.bradetro.frame.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyBoardUtils {
    @JvmStatic
    fun hideSoftKeyBoard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
