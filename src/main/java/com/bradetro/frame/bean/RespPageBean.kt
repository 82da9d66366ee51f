package com.bradetro.frame.bean

import com.google.gson.annotations.SerializedName

/**
 * A page of a list answer whose items stand under "list".
 */
class RespPageBean<T> {
    @SerializedName("list")
    var orgList: List<T>? = null

    /**
     * Keeps 10 when the answer has no page_size.
     */
    @SerializedName("page_size")
    var pageSize: Int = 10
}
