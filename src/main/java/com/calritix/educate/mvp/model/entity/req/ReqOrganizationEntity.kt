/*
 * Holds latitude, longitude, category id, keywords and sort type as strings for a request. Each
 * defaults to empty and is serialized by Gson under the key in its annotation, and the class
 * extends BasePageBean.
 */
package com.calritix.educate.mvp.model.entity.req

import com.bradetro.frame.bean.BasePageBean
import com.google.gson.annotations.SerializedName

data class ReqOrganizationEntity(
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
     * 机构分类
     */
    @SerializedName("cate_id")
    var categoryId: String="",
    /**
     * 关键词
     */
    @SerializedName("keywords")
    var keywords: String="",
    /**
     * 排序方式
     */
    @SerializedName("sort_type")
    var sortType: String="",
):BasePageBean()
