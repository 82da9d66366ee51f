// Stand-in for CityPicker (not served by any registry here): an android.app.AlertDialog listing
// the located city, the hot cities and the other cities, in that order. Tapping a city calls
// onPick(its row, city); the locate button calls onLocate(); cancel, back or a tap outside call
// onCancel(). Each button closes the dialog.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;
import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private final FragmentActivity activity;
    private LocatedCity located;
    private List<? extends City> hot, base;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) { this.activity = activity; }

    public static CityPicker from(FragmentActivity activity) { return new CityPicker(activity); }

    /** No effect: the dialog opens with the platform's own animation. */
    public CityPicker enableAnimation(boolean enable) { return this; }

    public CityPicker setLocatedCity(LocatedCity city) { located = city; return this; }

    public CityPicker setHotCities(List<? extends HotCity> cities) { hot = cities; return this; }

    public CityPicker setBaseCities(List<? extends City> cities) { base = cities; return this; }

    public CityPicker setOnPickListener(OnPickListener pickListener) { listener = pickListener; return this; }

    public void show() {
        List<City> cities = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (located != null) add(cities, labels, located, "定位：");
        // None are listed when unset, unlike the library, which then shows its default hot cities.
        if (hot != null) for (City c : hot) add(cities, labels, c, "热门：");
        if (base != null) for (City c : base) add(cities, labels, c, "");
        new AlertDialog.Builder(activity)
                .setTitle("选择城市")
                .setItems(labels.toArray(new String[0]), (d, which) -> {
                    if (listener != null) listener.onPick(which, cities.get(which));
                })
                .setNeutralButton("重新定位", (d, w) -> {
                    // This dialog closes here, unlike the library's, which stays open until
                    // locateComplete.
                    if (listener != null) listener.onLocate();
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> {
                    if (listener != null) listener.onCancel();
                })
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }

    private static void add(List<City> cities, List<String> labels, City city, String prefix) {
        cities.add(city);
        labels.add(prefix + (city.getName() == null ? "" : city.getName()));
    }
}
