/*
 * Home screen data: the banners and the categories read from JSON key category_list; either may be
 * null.
 */
package com.calritix.educate.mvp.model.entity.resp

import com.calritix.educate.mvp.model.entity.HomeBannerEntity
import com.google.gson.annotations.SerializedName

data class RespHomeDataEntity(
    val banner: List<HomeBannerEntity>? = null,
    @SerializedName("category_list")
    val categoryList: List<RespCategoryEntity>? = null,
)
