/*
 * Persists city picker data, the last location and an app config JSON string in a BaseSp store
 * named "sp_app_config", and loads a fixed province tree from the assets file city_data.json.
 * Lists and the selected city are written as Gson JSON, and readers parse the stored string again
 * on every call. Each getter therefore returns a fresh object, except getCityList, which shares
 * one lazily built list.
 */
package com.calritix.educate.mvp.model.sp

import com.bradetro.frame.storagelayer.BaseSp
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.calritix.educate.mvp.model.entity.resp.RespAppConfigEntity
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import org.json.JSONArray
import org.json.JSONObject

object SpAppConfigModel : BaseSp("sp_app_config") {

    private const val APP_BASE_CITIES = "app_base_cities"
    private const val APP_HOT_CITIES = "app_hot_cities"
    private const val APP_SELECTED_CITY = "APP_SELECTED_CITY"
    private const val APP_LOCATION_CITY = "app_location_city"

    /**
     * Parsed once from the assets file on first access. Each entry is a province whose children are
     * its cities, whose children are their districts.
     */
    private val cityList: ArrayList<City> by lazy {
        val list = ArrayList<City>()
        val s = Common.getAssetsContent(App.context(), "city_data.json")
        val arr = JSONArray(s)
        (0 until arr.length()).forEach {
            // Each array element must be a JSON object; otherwise the cast throws
            // ClassCastException and the lazy initialisation fails.
            val o = arr.get(it) as JSONObject
            list.add(Gson().fromJson(o.toString(), City::class.java))
        }
        return@lazy list
    }

    fun setHotCityList(cities: List<HotCity>) {
        put(APP_HOT_CITIES, Gson().toJson(cities))
    }

    fun getHotCityList(): List<HotCity>? {
        val json = get(APP_HOT_CITIES, "")
        // Anything not starting with "[", including the "" fallback when nothing was saved,
        // returns null instead of being parsed.
        if (json.startsWith("[")) {
            return Gson().fromJson<List<HotCity>>(json)
        }
        return null
    }

    fun setBaseCityList(cities: List<City>) {
        val sortedCities = ArrayList<City>()
        // The list is stored already sorted by pinyin, so getBaseCityList returns it in that
        // order.
        sortedCities.addAll(cities.sortedBy { it.pinyin })
        put(APP_BASE_CITIES, Gson().toJson(sortedCities))
    }

    fun getBaseCityList(): List<City>? {
        val json = get(APP_BASE_CITIES, "")
        if (json.startsWith("[")) {
            return Gson().fromJson<List<City>>(json)
        }
        return null
    }

    fun saveSelectedCity(selectCity: City) {
        put(APP_SELECTED_CITY, Gson().toJson(selectCity))
    }

    fun saveLocation(lat: Double, lng: Double) {
        // For example, 31.2 and 121.5 are stored as "31.2,121.5", which getLocation splits back
        // into two strings.
        put(APP_LOCATION_CITY, "$lat,$lng")
    }

    /**
     * Latitude and longitude of the last located position, both "" before any.
     */
    fun getLocation() = get(APP_LOCATION_CITY, ",").split(",")

    // app config 配置

    private const val  KEY_CONFIG = "config";

    fun putConfig(jsonStr:String){
        put(KEY_CONFIG,jsonStr)
    }

    fun getConfig():String{
        return get(KEY_CONFIG,"{}")
    }

    /**
     * The stored string is reparsed on each call, and the getters below return an empty list or ""
     * whenever the field they read is null.
     */
    fun getConfigMap():RespAppConfigEntity{
        return Gson().fromJson(getConfig())
    }

    /**
     * This hands out the shared lazy list itself, so changes a caller makes to it are seen by
     * later calls.
     */
    fun getCityList(): MutableList<City> = cityList

    fun getUserSex() = getConfigMap().user_sex?: listOf()

    fun getUserType() = getConfigMap().user_type?: listOf()

    fun getOrgType() = getConfigMap().org_type?: listOf()

    fun getOrgStatus() = getConfigMap().org_status?: listOf()

    fun getTel() = getConfigMap().service_phone?:""

    fun getPrivacyUrl() = getConfigMap().privacy_url?:""

    fun getProtocolUrl() = getConfigMap().protocol_url?:""

    fun getAboutUrl() = getConfigMap().about_url?:""

    fun getOrgManagerUrl() =  getConfigMap().org_url?:""

}
