/*
 * Asks ConnectivityManager for the active network; having none, or one that is not connected,
 * gives false.
 */
package com.bradetro.frame.utils

import android.content.Context
import android.net.ConnectivityManager

object NetUtils {
    /** Whether the active network is connected. */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
