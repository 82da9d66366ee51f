package com.calritix.educate.mvp.model.event

/** The logged-in user changed (login, profile saved). */
class RefreshUserEvent

/** The follow state of organization orgId changed on its detail screen; current is the new state. */
data class RefreshFocusFromDetailEvent(val current: Boolean?, val orgId: String?)

/** Organization orgId was followed or unfollowed from a video. */
data class RefreshFocusFromVideoEvent(val orgId: String)
