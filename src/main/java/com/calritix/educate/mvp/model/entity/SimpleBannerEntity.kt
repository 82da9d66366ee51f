/*
 * Gson fills this banner item from the url key, a null url is handed to the banner as an empty
 * string, and the title is always empty.
 */
package com.calritix.educate.mvp.model.entity

import com.google.gson.annotations.SerializedName
import com.stx.xhb.androidx.entity.BaseBannerInfo

data class SimpleBannerEntity(
        @SerializedName("url")
        private val url: String? = null
) : BaseBannerInfo {
    override fun getXBannerUrl(): Any? {
        return url ?: ""
    }

    override fun getXBannerTitle(): String? {
        return ""
    }
}
