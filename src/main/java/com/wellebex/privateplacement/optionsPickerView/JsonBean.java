/*
 * A province read from JSON, holding its name and a list of cities, with each city's areas kept as
 * plain strings. Only the province implements the picker item interface.
 */
package com.wellebex.privateplacement.optionsPickerView;

import com.wellebex.privateplacement.optionsPickerView.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json: its name and its cities, each with its areas.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    /**
     * Null if the JSON has no city key, so check it before indexing cities for a second wheel.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the province name as the row text.
        return name;
    }

    /**
     * Does not implement IPickerViewData, so callers pass its name or area strings to the picker
     * themselves.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
