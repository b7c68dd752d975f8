/*
 * Logs in, opens the score share screen for lesson result 7 with score 95, and opens the share
 * panel. It then taps button2 and expects to stay on ScoreShareActivity with button1 gone. The
 * stub's "share" table must remain empty.
 */
package com.galvanex.sino.ui.web;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareCancelTest {

    @Test
    public void cancellingTheSharePanelReportsNothing() {
        Phone p = new Phone();
        p.login();
        WebScreens.openScoreShare(p, 7, 95);
        p.act("click bt_share");
        String after = p.act("click button2");
        assertTrue(after, after.contains("ScoreShareActivity") && !after.contains("button1"));
        assertTrue(p.server.store().table("share").isEmpty());
    }
}
