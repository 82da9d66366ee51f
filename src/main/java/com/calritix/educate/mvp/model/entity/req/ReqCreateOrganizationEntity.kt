package com.calritix.educate.mvp.model.entity.req

/**
 * Photo fields hold the URLs uploadImage returned; region ids are city_data.json ids.
 */
data class ReqCreateOrganizationEntity(
    var avatar: String = "",
    var cert_photo: String = "",
    var intro_photo: String = "",
    var id_front_photo: String = "",
    var id_back_photo: String = "",
    var org_name: String? = null,
    var org_type: Long? = null,
    var contact: String? = null,
    var tel: String? = null,
    var email: String? = null,
    var address: String? = null,
    var province_id: String? = null,
    var city_id: String? = null,
    var area_id: String? = null,
)
