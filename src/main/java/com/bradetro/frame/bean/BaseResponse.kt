package com.bradetro.frame.bean

/**
 * Envelope of every server answer: code 200 is success, any other code carries msg.
 */
class BaseResponse<T> {
    /**
     * Stays 0 when the answer has no code, which the check functions treat as failure.
     */
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
