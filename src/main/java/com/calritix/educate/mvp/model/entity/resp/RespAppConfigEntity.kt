/*
 * App configuration from the server: id-and-name option lists for sexes, user and organization
 * types and organization statuses, plus a service phone and page URLs.
 */
package com.calritix.educate.mvp.model.entity.resp

data class RespAppConfigEntity(
    val user_sex: List<RespConfigItem>? = null,
    val user_type: List<RespConfigItem>? = null,
    val org_type: List<RespConfigItem>? = null,
    val org_status: List<RespConfigItem>? = null,
    val service_phone: String? = null,
    val privacy_url: String? = null,
    val protocol_url: String? = null,
    val about_url: String? = null,
    val org_url: String? = null,
)

data class RespConfigItem(
    val id: Int = 0,
    val name: String = "",
)
