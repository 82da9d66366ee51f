/*
 * Login request body: a mobile number and a code, both optional.
 */
package com.calritix.educate.mvp.model.entity.req

data class ReqLoginEntity(
    var code: String? = null,
    var mobile: String? = null,
)
