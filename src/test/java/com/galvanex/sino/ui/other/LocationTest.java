/*
 * Sets the city the location provider reports through a system property, logs in, and checks that
 * the cached user stores the city with its last character trimmed.
 */
package com.galvanex.sino.ui.other;

import static org.junit.Assert.assertEquals;

import com.galvanex.sino.host.Phone;
import com.galvanex.sino.service.SettingLocationProvider;
import com.ma32767.custom.app.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Test
    public void theLocatedCityLandsInTheCachedUserAfterLogin() {
        System.setProperty(SettingLocationProvider.CITY_PROPERTY, "上海市");
        try {
            new Phone().login();
            assertEquals("上海", UserSession.getUserCache().getAppData().getCityName());
        } finally {
            // Cleared in finally so the property cannot leak into other tests that run in the same
            // JVM.
            System.clearProperty(SettingLocationProvider.CITY_PROPERTY);
        }
    }
}
