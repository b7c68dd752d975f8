// Stand-in for the phone's location provider where the AMap client gets no fix (under Robolectric
// it has neither satellites, Wi-Fi and cell scans nor AMap's servers, which name the city): with the
// system property sino.city set, it hands AMap's listener one fix in that city.
package com.galvanex.sino.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public final class SettingLocationProvider {

    public static final String CITY_PROPERTY = "sino.city";

    /** Delivers the setting's fix to the listener; false (nothing delivered) without the setting. */
    public static boolean locate(AMapLocationListener listener) {
        String city = System.getProperty(CITY_PROPERTY);
        if (city == null) return false;
        AMapLocation location = new AMapLocation("setting");
        location.setCity(city);
        listener.onLocationChanged(location);
        return true;
    }
}
