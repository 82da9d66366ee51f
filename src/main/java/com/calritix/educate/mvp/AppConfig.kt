package com.calritix.educate.mvp

/**
 * Every value is a fixed getter, so build settings never change these at runtime.
 */
object AppConfig {

    val isDebug: Boolean
        get() = false

    val isLogEnable: Boolean
        get() = true

    val versionCode: Int
        get() = 15

    val versionName: String
        get() = "1.3.1"

    val packageName: String
        get() = "com.xhrr.zhenxiang"

    val hostUrl: String
        get() = "https://www.fastmock.site/mock/YOUR_PROJECT_ID/video/"

}
