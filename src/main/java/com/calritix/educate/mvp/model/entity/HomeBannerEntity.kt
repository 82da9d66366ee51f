package com.calritix.educate.mvp.model.entity

import com.google.gson.annotations.SerializedName
import com.stx.xhb.androidx.entity.BaseBannerInfo

/**
 * A home banner: type "org" opens organization orgId, type "h5" opens url titled bannerTitle.
 */
data class HomeBannerEntity(
    val type: String? = null,
    @SerializedName("org_id")
    val orgId: String = "",
    val url: String = "",
    @SerializedName("title")
    val bannerTitle: String = "",
    private val image: String? = null,
) : BaseBannerInfo {
    /**
     * XBanner loads the picture from this; it is null when the banner has no image.
     */
    override fun getXBannerUrl(): Any? = image

    override fun getXBannerTitle(): String? = bannerTitle
}
