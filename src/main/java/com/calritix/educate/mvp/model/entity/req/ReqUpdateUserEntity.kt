package com.calritix.educate.mvp.model.entity.req

/**
 * Null fields are left out of the request and stay unchanged; times are in seconds.
 */
data class ReqUpdateUserEntity(
    var avatar: String? = null,
    var email: String? = null,
    var founded_time: Long? = null,
    var birthday: Long? = null,
    var org_type: Int? = null,
    var sex: Int? = null,
)
