/*
 * Checks how ApiUrls maps host codes to base URLs, with and without the StubServer host property.
 * It also checks that requests made through ApiFactory carry the session token only while
 * UserSession holds a login, and that the cache-control value is "no-cache". The host test saves
 * the property and restores it in finally, because the other tests reach the shared stub server
 * through it.
 */
package com.ma32767.custom.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galvanex.sino.network.ApiFactory;
import com.galvanex.sino.network.ApiService;
import com.galvanex.stubserver.StubServer;
import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.custom.app.UserSession;
import com.ma32767.custom.entity.UserResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetRulesTest {

    @Test
    public void hostsFollowTheirCodesAndTheLocalSetting() {
        String local = System.getProperty(StubServer.HOST_PROPERTY);
        // Cleared so the fixed per-code hosts are read, not the local stub address.
        System.clearProperty(StubServer.HOST_PROPERTY);
        try {
            assertEquals("https://api-one.example", ApiUrls.getBaseUrl(0));
            // Code 1 resolves to the same URL as the default code.
            assertEquals(ApiUrls.getBaseUrl(ApiHost.getDefaultCode()), ApiUrls.getBaseUrl(1));
            assertEquals("http://api-three.example", ApiUrls.getBaseUrl(3));
            assertEquals("", ApiUrls.getFixedBaseUrl(1));
            // An unknown code gives an empty string, both without and with the local host set.
            assertEquals("", ApiUrls.getBaseUrl(7));
            System.setProperty(StubServer.HOST_PROPERTY, "http://127.0.0.1:1");
            // With the property set, code 2 resolves to the local address.
            assertEquals("http://127.0.0.1:1", ApiUrls.getBaseUrl(2));
            assertEquals("", ApiUrls.getBaseUrl(7));
        } finally {
            if (local == null) System.clearProperty(StubServer.HOST_PROPERTY);
            else System.setProperty(StubServer.HOST_PROPERTY, local);
        }
    }

    @Test
    public void requestsCarryTheSessionTokenOnlyWhileLoggedIn() {
        // Resetting the shared server keeps the password change below from depending on earlier
        // runs.
        StubServer.shared().reset();
        ApiService api = ApiFactory.createService();
        BaseRespose<UserResult.UserData> login = api.login("86", "13800000000", "123456", 2).toBlocking().first();
        assertEquals("0", login.code);
        UserSession.login(login.result);
        assertTrue(UserSession.isLoggedInWithFlag());
        assertEquals("0", api.changePassword("123456", "654321").toBlocking().first().code);

        // clearLogin returns true after clearing the session, and the server then answers the next
        // change with "401".
        assertTrue(UserSession.clearLogin());
        assertFalse(UserSession.isLoggedIn());
        assertEquals("401", api.changePassword("654321", "123456").toBlocking().first().code);
    }

    @Test
    public void cacheControlAsksTheServerWhileOnline() {
        // The expected value while the device is online.
        assertEquals("no-cache", RetrofitClient.getCacheControlValue());
    }
}
