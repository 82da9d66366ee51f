/*
 * Holds latitude, longitude and city strings, empty by default, which Gson serializes under the
 * annotated keys, and the class extends BasePageBean.
 */
package com.calritix.educate.mvp.model.entity.req

import com.bradetro.frame.bean.BasePageBean
import com.google.gson.annotations.SerializedName

data class ReqVideoListEntity(
    /**
     * 纬度
     */
    @SerializedName("lat")
    var lat: String="",
    /**
     * 经度
     */
    @SerializedName("lng")
    var lng: String="",
    /**
     * 城市
     */
    @SerializedName("city")
    var city: String="",
):BasePageBean()
