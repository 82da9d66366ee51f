package com.calritix.educate.mvp.model.entity.resp

import com.bradetro.frame.bean.ExBasePageBean

/**
 * A claimed event; create_time is the claim time in seconds.
 */
data class RespJoinEventBean(
    val id: String? = null,
    val name: String? = null,
    val cover: String? = null,
    val create_time: Long = 0,
    val status_text: String? = null,
    val can_use: Boolean = false,
    val user: OrgUser? = null,
)

/**
 * One page of claimed events; event_list is null when the server sends none.
 */
data class RespJoinEventList(
    val event_list: List<RespJoinEventBean>? = null,
) : ExBasePageBean<RespJoinEventBean>()
