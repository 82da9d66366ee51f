package com.calritix.educate.mvp.model.entity.resp

import com.calritix.educate.mvp.model.entity.OrganizationEntity
import com.google.gson.annotations.SerializedName

/**
 * One page of organizations; a page shorter than pageSize is the last.
 */
data class RespOrganizationEntity(
    val data: List<OrganizationEntity> = emptyList(),
    @SerializedName("page_size")
    val pageSize: Int = 10,
)
