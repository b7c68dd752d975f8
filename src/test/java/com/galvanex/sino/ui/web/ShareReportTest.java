/*
 * Logs in, opens the score share screen for lesson result 7 with score 95, and taps button1 on the
 * share panel. It then reads the stub server's "share" table and expects exactly one row. That row
 * must have type "lesson_user", tid "7" (the lesson result id passed in) and user_id "1".
 */
package com.galvanex.sino.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareReportTest {

    @Test
    public void sharingTheScoreOnWeChatIsReportedToTheServer() {
        Phone p = new Phone();
        p.login();
        String score = WebScreens.openScoreShare(p, 7, 95);
        assertTrue(score, score.contains("ScoreShareActivity"));
        String panel = p.act("click bt_share");
        assertTrue(panel, panel.contains("button1"));
        p.act("click button1");

        List<JsonObject> shares = p.server.store().table("share");
        assertEquals(shares.toString(), 1, shares.size());
        assertEquals("lesson_user", shares.get(0).get("type").getAsString());
        assertEquals("7", shares.get(0).get("tid").getAsString());
        assertEquals("1", shares.get(0).get("user_id").getAsString());
    }
}
