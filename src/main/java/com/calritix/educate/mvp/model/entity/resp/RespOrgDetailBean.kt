package com.calritix.educate.mvp.model.entity.resp

/**
 * The parts of an organization's detail page; any of them is null when the server leaves it out.
 */
data class RespOrgDetailBean(
    val org: OrgUser? = null,
    val photos: List<String>? = null,
    val events: List<OrgEvent>? = null,
    val courses: List<OrgCourse>? = null,
    val videos: List<RespVideo>? = null,
)

/**
 * An organization as it appears in a detail, on a video (RespVideo.user) and on a joined event.
 * org_status 1 is verified; has_collected tells whether the user follows it.
 */
data class OrgUser(
    val org_name: String? = null,
    val avatar: String? = null,
    val address: String? = null,
    val intro: String? = null,
    val tel: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val cates: List<OrgCate>? = null,
    val org_status: Int? = null,
    var has_collected: Boolean = false,
)

/** A category tag of an organization. */
data class OrgCate(
    val name: String? = null,
)

/**
 * A course of an organization; every field may be null.
 */
data class OrgCourse(
    val cover: String? = null,
    val name: String? = null,
    val intro: String? = null,
)

/** has_collected: the user has claimed it. */
data class OrgEvent(
    val id: String? = null,
    val name: String? = null,
    val intro: String? = null,
    val cover: String? = null,
    val has_collected: Boolean? = null,
)

/** The answer to eventCollect; no field is read. */
class RespEventBean
