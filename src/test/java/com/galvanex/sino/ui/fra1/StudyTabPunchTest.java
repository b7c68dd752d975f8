/*
 * Seeds user 1's stored study time above the goal, logs in, taps the study tab's punch button and
 * checks the server's study_days table and the reloaded screen. The preferences are written before
 * login so the tab can read them when it first loads.
 */
package com.galvanex.sino.ui.fra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.galvanex.u_share.ShareDone;
import com.google.gson.JsonObject;
import com.ma32767.common.commonutils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

/** With today's study time over the goal, the study tab's punch button records the day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class StudyTabPunchTest {

    @Test
    public void punchAfterTheGoalRecordsTheDayAndHidesTheButton() {
        Phone p = new Phone();
        // 小明 (user 1) studied 40 minutes today; his goal is 30
        SPUtils.setSharedlongData("last_learn_time_1", System.currentTimeMillis() - 60_000);
        // Both keys end in the user id 1; 40 * 60_000 is 2,400,000 ms, which the tab shows as 40
        // minutes.
        SPUtils.setSharedlongData("total_learn_time_for_day_1", 40 * 60_000L);
        String tab = p.login();
        assertTrue(tab, tab.contains("tv_learn_minute AppCompatTextView \"40\""));
        assertTrue(tab, tab.contains("tv_punch_card AppCompatTextView \"打卡\""));

        ShareDone.on(p.top());
        String after = p.act("click tv_punch_card");
        // the punch, then the reload; give a loaded machine time
        for (int i = 0; i < 10 && after.contains("tv_punch_card "); i++) after = p.act("wait 500");

        String today = LocalDate.now().toString();
        List<JsonObject> days = p.server.store().where("study_days",
                r -> r.get("user_id").getAsInt() == 1 && today.equals(r.get("date").getAsString()));
        assertEquals(1, days.size());
        // The duration is stored in seconds: the seeded 2,400,000 ms is 2400 s.
        assertEquals(2400, days.get(0).get("duration").getAsInt());
        assertEquals(1, days.get(0).get("is_pass").getAsInt());
        // The trailing space in the needle matches only a view line whose id is exactly
        // tv_punch_card, so its absence means the button is gone.
        assertTrue(after, !after.contains("tv_punch_card "));
    }
}
