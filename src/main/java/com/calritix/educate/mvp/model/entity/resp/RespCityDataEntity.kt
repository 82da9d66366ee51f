/*
 * City picker data: the hot cities and the base city list, both empty when absent.
 */
package com.calritix.educate.mvp.model.entity.resp

import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity

data class RespCityDataEntity(
    val hotCities: List<HotCity> = emptyList(),
    val baseCities: List<City> = emptyList(),
)
