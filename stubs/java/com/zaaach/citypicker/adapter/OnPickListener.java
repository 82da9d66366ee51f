// Stand-in for CityPicker (not served by any registry here): what the picker reports.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** position: the city's row in the picker's list (located, then hot, then the others). */
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
