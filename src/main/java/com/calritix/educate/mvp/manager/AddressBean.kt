package com.calritix.educate.mvp.manager

import chihane.jdaddressselector.ISelectAble
import com.zaaach.citypicker.model.City

/**
 * A city as an entry of the address selector; the city itself is the entry's argument.
 */
class AddressBean(private val city: City) : ISelectAble {
    /**
     * A city with no name shows as an empty entry.
     */
    override fun getName(): String = city.name ?: ""

    override fun getId(): Int = city.id

    /**
     * The selector hands the whole City back through this.
     */
    override fun getArg(): Any = city
}
