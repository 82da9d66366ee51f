// Stand-in for the model classes of the CityPicker fork (com.zaaach.citypicker.model: City,
// HotCity, LocatedCity), which is not served. The fork's City adds id, level and children to the
// stock name/pinyin; only the members the app uses are here. Gson reads and writes these.
package com.zaaach.citypicker.model

/**
 * A place in the city tree: level 1 province, 2 city, 3 district; id is its administrative code.
 */
open class City(
    val id: Int = 0,
    val name: String? = null,
    val pinyin: String? = null,
    val level: Int? = null,
    val children: List<City> = emptyList(),
)

class HotCity(id: Int = 0, name: String? = null, pinyin: String? = null) : City(id, name, pinyin, 2)

/** The city the device is in, by name. */
class LocatedCity(name: String? = null) : City(name = name)
