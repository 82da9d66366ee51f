package com.calritix.educate.mvp.model.entity.resp

import com.bradetro.frame.bean.ExBasePageBean

/**
 * user_id is the owning organization's id; has_collected tells whether the user liked it.
 */
data class RespVideo(
    val id: Int? = null,
    val name: String? = null,
    val intro: String? = null,
    val url: String? = null,
    val cover: String? = null,
    val duration: String? = null,
    var likes: Int = 0,
    var has_collected: Boolean = false,
    val user_id: String? = null,
    val user: OrgUser? = null,
)

/**
 * One page of videos; video_list is null when the server sends none.
 */
data class RespVideoList(
    val video_list: List<RespVideo>? = null,
) : ExBasePageBean<RespVideo>()
