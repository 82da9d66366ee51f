package com.calritix.educate.mvp.model.entity

import com.calritix.educate.mvp.model.entity.resp.OrgCate
import com.google.gson.annotations.SerializedName

/**
 * An organization in a list; distance is display text such as "1.2km".
 */
data class OrganizationEntity(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val distance: String? = null,
    val address: String? = null,
    val cates: List<OrgCate>? = null,
    @SerializedName("has_collected")
    var hasCollected: Boolean = false,
)
