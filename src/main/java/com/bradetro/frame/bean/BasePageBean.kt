package com.bradetro.frame.bean

import com.google.gson.annotations.SerializedName

/**
 * Request body that pages: the page to ask for, from 1.
 */
open class BasePageBean {
    /**
     * Sent as "page", starting at 1 for the first page.
     */
    @SerializedName("page")
    var pageIndex: Int = 1
}
