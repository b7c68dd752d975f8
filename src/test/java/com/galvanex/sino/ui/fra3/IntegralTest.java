/*
 * Opens the points screen for the logged-in user and checks the total, today's points and a
 * finished task as the host server supplies them. It then follows two links: line_1 to the group
 * ranking and, after going back, tv_audio_go_learn to the main screen.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegralTest {

    @Test
    public void pointsShowTotalTodayAndOpenTheRanking() {
        Phone p = new Phone();
        p.login();
        String s = p.act("open .ui.fra3.integral.MyIntegralActivity");
        assertTrue(s, s.contains("tv_integral AppCompatTextView \"128\""));
        assertTrue(s, s.contains("tv_today_integral AppCompatTextView \"今日积分：13\""));
        assertTrue(s, s.contains("tv_finish AppCompatTextView \"已完成\""));
        String ranking = p.act("click line_1");
        assertTrue(ranking, ranking.startsWith("com.galvanex.sino.ui.fra3.integral.GroupRankingActivity\n"));
        p.act("back");
        // Taps.tap looks the id up with findViewById in the top activity, so the button is reached
        // even when it is scrolled out of sight.
        String learn = Taps.tap(p, "tv_audio_go_learn");
        assertTrue(learn, learn.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
    }
}
