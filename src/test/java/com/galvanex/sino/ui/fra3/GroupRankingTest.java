/*
 * Opens the group ranking and checks the points order, the teacher's WeChat and the daily
 * study-time order. It then switches group and checks the new ranking and the stored group_id.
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
public class GroupRankingTest {

    @Test
    public void theRankingFollowsTheOrderAndTheChosenGroup() {
        Phone p = new Phone();
        p.login();
        String s = p.act("open .ui.fra3.integral.GroupRankingActivity");
        // Comparing indexOf values checks order in the dump: 300 comes above 128, which comes
        // above 60, highest first.
        assertTrue(s, s.indexOf("\"300积分\"") < s.indexOf("\"128积分\"") && s.indexOf("\"128积分\"") < s.indexOf("\"60积分\""));
        assertTrue(s, s.contains("tv_wechat AppCompatTextView \"老师微信：wang_laoshi\""));
        String daily = p.act("click tv_today_study_time");
        assertTrue(daily, daily.contains("\"40分钟\"") && daily.indexOf("\"15分钟\"") < daily.indexOf("\"5分钟\""));
        String groups = Taps.menu(p, 0);
        assertTrue(groups, groups.startsWith("com.galvanex.sino.ui.fra3.integral.ChangeGroupActivity\n"));
        // Picking the first group moves user 1 to group 2, whose ranking has its own teacher and
        // no 小红.
        p.act("click line 0");
        String changed = Taps.menu(p, 0);
        assertTrue(changed, changed.startsWith("com.galvanex.sino.ui.fra3.integral.GroupRankingActivity\n"));
        assertTrue(changed, changed.contains("tv_wechat AppCompatTextView \"老师微信：li_laoshi\""));
        assertFalse(changed, changed.contains("小红"));
        assertEquals("2", p.server.store().find("users", "1").get("group_id").getAsString());
    }
}
