/*
 * Home data request: latitude, longitude and city, all sent as strings.
 */
package com.calritix.educate.mvp.model.entity.req

data class ReqHomeDataEntity(
    var lat: String = "",
    var lng: String = "",
    var city: String = "",
)
