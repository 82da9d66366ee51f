/*
 * An organization in the follow list: id, name, avatar and category tags.
 */
package com.calritix.educate.mvp.model.entity.resp

data class RespFocusOrgEntity(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val cates: List<OrgCate>? = null,
)
