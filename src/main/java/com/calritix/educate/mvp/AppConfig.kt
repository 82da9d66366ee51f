/*
 * Exposes build flags, version info and the network base address as read-only properties, read
 * from the generated BuildConfig where one exists.
 */
package com.calritix.educate.mvp

import com.calritix.educate.BuildConfig

object AppConfig {

    val isDebug: Boolean
        get() = BuildConfig.DEBUG

    val isLogEnable: Boolean
        get() = BuildConfig.LOG_ENABLE

    val versionCode: Int
        get() = BuildConfig.VERSION_CODE

    val versionName: String
        get() = BuildConfig.VERSION_NAME

    val packageName: String
        get() = BuildConfig.APPLICATION_ID

    /**
     * This is a fixed string, not a BuildConfig value, so it is the same in every build type.
     */
    val hostUrl: String
        get() = "https://www.fastmock.site/mock/YOUR_PROJECT_ID/video/"

}
