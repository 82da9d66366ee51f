package com.bradetro.frame.retrofit

/**
 * Posted on the event bus when the server answers that the user must log in again.
 */
class RespBreakBean {
    var needLogin: Boolean = false
}
