/*
 * Turns the city tree read from SpAppConfigModel into AddressBean lists for a three-level picker,
 * and reads the tree again on each call; the levels are the top nodes, then the children of one
 * top node, then the children of one second-level node.
 */
package com.calritix.educate.mvp.manager

import com.calritix.educate.mvp.model.sp.SpAppConfigModel
import com.zaaach.citypicker.model.City

object AddressDataManager {

    /**
     * 一级地址选择
     */
    fun getCityLevel1(): MutableList<AddressBean> {
        val cityList = SpAppConfigModel.getCityList().map { t -> AddressBean(t) }
        return cityList.toMutableList()
    }

    /**
     * 二级地址选择
     */
    fun getCityLevel2(idLevel1: Int): MutableList<AddressBean> {
        val cityList = mutableListOf<AddressBean>()
        // An id with no match and a match whose children is null both give an empty list.
        SpAppConfigModel.getCityList().firstOrNull { it.id == idLevel1 }?.let { cityLevel1 ->
            return cityLevel1.children?.map { AddressBean(it) }?.toMutableList() ?: mutableListOf()
        }
        return cityList
    }

    /**
     * 三级地址选择
     */
    fun getCityLevel3(idPre: Int): MutableList<AddressBean> {
        val cityList = mutableListOf<AddressBean>()
        // 在各一级地址的下级中查找第一个匹配的二级地址
        var cityPreFound: City? = null
        // The loop stops at the first hit, so a duplicate second-level id under a later top node
        // is never reached.
        for (first in SpAppConfigModel.getCityList()) {
            cityPreFound = first.children.firstOrNull { it.id == idPre }
            if (cityPreFound != null) break
        }
        cityPreFound?.let { cityPre ->
            return cityPre.children?.map { AddressBean(it) }?.toMutableList() ?: mutableListOf()
        }
        return cityList
    }
}
