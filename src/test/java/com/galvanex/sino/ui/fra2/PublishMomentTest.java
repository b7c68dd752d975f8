/*
 * Publishes a post with two album pictures and follows it to the server. The checks expect one
 * moment row and two uploaded files whose served bytes match what was stored. The post must also
 * appear in the city feed.
 */
package com.galvanex.sino.ui.fra2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Base64;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {

    @Test
    public void picturesChosenInTheAlbumAreUploadedPostedAndServed() throws Exception {
        Phone p = new Phone();
        p.login();
        p.act("click rl_tab 2");
        p.act("click tv_upload");
        p.act("click btnCheck 0");
        p.act("click btnCheck 2");
        String publish = p.act("click picture_right");
        assertTrue(publish, publish.startsWith("com.galvanex.sino.ui.fra2.PublishMomentActivity\n"));
        p.act("type et_content 第一次发图");
        String after = p.act("menu 发布");
        assertTrue(after, after.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));

        List<JsonObject> mine = p.server.store().where("moment", m -> m.get("content").getAsString().equals("第一次发图"));
        assertEquals(1, mine.size());
        assertEquals(1, mine.get(0).get("type").getAsInt());
        // split takes a regex, so the | separator is escaped; two picked pictures give two URLs.
        String[] pics = mine.get(0).get("pics").getAsString().split("\\|");
        assertEquals(2, pics.length);
        for (String pic : pics) {
            assertTrue(pic, pic.matches("http://.*/files/u\\d+\\.jpg"));
            // The upload row is matched by its name as the URL's last path segment; for example, a
            // pic ending in /files/u7.jpg matches a row named u7.jpg.
            JsonObject upload = p.server.store().where("uploads", u -> pic.endsWith("/" + u.get("name").getAsString())).get(0);
            // Fetching the URL and comparing the result with the base64-decoded stored data shows
            // the server serves exactly the uploaded bytes.
            try (InputStream in = new URL(pic).openStream()) {
                assertArrayEquals(Base64.getDecoder().decode(upload.get("data").getAsString()), in.readAllBytes());
            }
        }
        String city = Find.tab(p, 2);
        assertTrue(city, city.contains("\"第一次发图\""));
    }
}
