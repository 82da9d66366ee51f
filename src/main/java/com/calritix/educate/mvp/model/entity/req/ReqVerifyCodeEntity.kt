/*
 * Verification-code request: a mobile number and a type string, both empty by default.
 */
package com.calritix.educate.mvp.model.entity.req

data class ReqVerifyCodeEntity(
    var mobile: String = "",
    var type: String = "",
)
