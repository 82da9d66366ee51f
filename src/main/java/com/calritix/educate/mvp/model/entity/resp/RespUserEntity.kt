package com.calritix.educate.mvp.model.entity.resp

/**
 * Every value but id is a string, numbers and times (seconds) included. user_type "2" is an
 * organization user; org_status "1" verified, "2" rejected, "3" under review. The counts are the
 * organizations the user follows, the users following the user's organization and the likes on
 * the user's videos.
 */
data class RespUserEntity(
    val id: Int? = null,
    val avatar: String? = null,
    val email: String? = null,
    val mobile: String? = null,
    val sex: String? = null,
    val birthday: String? = null,
    val founded_time: String? = null,
    val user_type: String? = null,
    val org_status: String? = null,
    val org_type: String? = null,
    val org_name: String? = null,
    val contact: String? = null,
    val tel: String? = null,
    val address: String? = null,
    val cert_photo: String? = null,
    val intro_photo: String? = null,
    val id_front_photo: String? = null,
    val id_back_photo: String? = null,
    val focus_count: String? = null,
    val fans_count: String? = null,
    val likes_count: String? = null,
)
