package com.bradetro.frame.utils

import android.content.Context
import android.content.pm.PackageManager

object ManagerUtil {
    /** Whether an app with this package name is installed. */
    @JvmStatic
    fun isPackageAppExist(context: Context, packageName: String): Boolean = try {
        // Flags 0: this only checks that the package exists. NameNotFoundException means it does
        // not.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
