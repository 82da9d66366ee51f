package com.bradetro.frame.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object DeviceUtil {
    /** Opens the dialer with the number filled in. */
    @JvmStatic
    fun callPhone(context: Context, tel: String) {
        // NEW_TASK lets a non-activity context start the dialer. ACTION_DIAL needs no call
        // permission.
        context.startActivity(
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
