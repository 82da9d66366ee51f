/*
 * Login answer: the session token and the user, an empty user when absent.
 */
package com.calritix.educate.mvp.model.entity.resp

data class RespLoginEntity(
    val token: String? = null,
    val user_info: RespUserEntity = RespUserEntity(),
)
