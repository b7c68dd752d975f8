package com.ma32767.common.basebean;

import java.io.Serializable;

/**
 * App-wide settings kept in ACache by AppDataCache.
 */
public class AppData implements Serializable {
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
