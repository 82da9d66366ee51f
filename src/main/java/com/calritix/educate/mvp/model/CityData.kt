package com.calritix.educate.mvp.model

import com.calritix.educate.mvp.model.entity.resp.RespCityDataEntity
import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.zaaach.citypicker.model.HotCity

/**
 * The city picker's lists from asset city_data.json: all provinces with their cities and
 * districts, and each province's first city as a hot city. Reads the asset on first use, so call
 * it off the main thread.
 */
fun getCityListBlock(): RespCityDataEntity {
    val provinces = SpAppConfigModel.getCityList()
    // A province with no cities adds no hot city, and hot cities keep the province order.
    val hotCities = provinces.mapNotNull { it.children.firstOrNull() }.map { HotCity(it.id, it.name, it.pinyin) }
    return RespCityDataEntity(hotCities, provinces)
}
