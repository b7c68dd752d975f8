/*
 * Inserts a release with a higher version code before login. The check the app makes on reaching
 * the main screen finds it and shows its notes together with the update button.
 */
package com.galvanex.sino.ui.other;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Test
    public void aNewerReleaseOffersTheUpdate() {
        Phone p = new Phone();
        JsonObject release = new JsonObject();
        release.addProperty("version_code", 23);
        release.addProperty("version_name", "v1.3.2");
        release.addProperty("content", "修复问题");
        release.addProperty("url", "http://127.0.0.1/sino.apk");
        // Inserted before login because the check happens during that first start, not on a later
        // tap.
        p.server.store().insert("releases", release);
        String main = p.login();
        assertTrue(main, main.contains("\"修复问题\""));
        assertTrue(main, main.contains("\"立即更新\""));
    }
}
