package com.calritix.educate.mvp.manager

import org.jaaksi.pickerview.dataset.OptionDataSet

/**
 * One option of a one-column picker: [name] is shown, [valueBean] is what the caller gets back.
 */
class PickerBean<T>(val name: String, val valueBean: T) : OptionDataSet {
    override fun getCharSequence(): CharSequence = name

    /**
     * The value is valueBean's toString; a null valueBean gives "null".
     */
    override fun getValue(): String = valueBean.toString()

    // A single column: no option has sub-options.
    override fun getSubs(): List<OptionDataSet>? = null
}
