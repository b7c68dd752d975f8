/*
 * Taps the update check in settings twice. With only the host server's seeded releases, it reports
 * the app as up to date and shows no update button. After a release with version code 23 is
 * inserted, it offers that release's name and notes in a dialog while MySetting stays underneath.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsUpdateCheckTest {

    @Test
    public void theSameVersionIsReportedLatestAndANewerOneOffersTheUpdate() {
        Phone p = new Phone();
        p.login();
        p.act("open .ui.fra3.setting.MySetting");
        String same = p.act("click rel_check_update");
        assertTrue(same, same.contains("toast \"已是最新版本\""));
        assertFalse(same, same.contains("\"立即更新\""));

        JsonObject release = new JsonObject();
        release.addProperty("version_code", 23);
        release.addProperty("version_name", "v1.3.2");
        release.addProperty("content", "修复录音问题");
        // The next click asks the server again, so the new row is seen without reopening settings.
        p.server.store().insert("releases", release);
        String newer = p.act("click rel_check_update");
        assertTrue(newer, newer.startsWith("com.galvanex.sino.ui.fra3.setting.MySetting\n"));
        assertTrue(newer, newer.contains("\"发现新版本 v1.3.2\"") && newer.contains("\"修复录音问题\"")
                && newer.contains("\"立即更新\""));
    }
}
