package com.bradetro.frame.bean

import com.google.gson.annotations.SerializedName

/**
 * A page of a list answer; subclasses hand their own list to exList.
 */
open class ExBasePageBean<T> {
    /**
     * Transient, so Gson neither reads nor writes it. Only subclasses fill it.
     */
    @Transient
    var exList: List<T>? = null

    @SerializedName("page_size")
    var pageSize: Int = 10

    @SerializedName("total")
    var totalSize: Int = 0
}
