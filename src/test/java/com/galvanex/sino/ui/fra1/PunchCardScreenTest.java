/*
 * Seeds user 1's study time in shared preferences, then starts the punch card with a lesson-finish
 * result that has not punched today. It checks the time, day count and week shown on the card.
 * Punching must lead to the lesson summary, a passed study-day row for today and one "stat_study"
 * share row.
 */
package com.galvanex.sino.ui.fra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import android.os.Bundle;

import com.galvanex.sino.entity.fra0.LessonFinishResult;
import com.galvanex.sino.ui.fra0.course.learn.LessonSummaryActivity;
import com.galvanex.sino.ui.fra0.course.learn.PunchCardActivity;
import com.google.gson.Gson;
import com.galvanex.u_share.ShareDone;
import com.google.gson.JsonObject;
import com.ma32767.common.commonutils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** PunchCardActivity shows today's time, the passed days and the week; punching records the day. */
@RunWith(RobolectricTestRunner.class)
public class PunchCardScreenTest {

    @Test
    public void punchRecordsTheDayAndGoesOnToTheSummary() {
        Phone p = new Phone();
        // These are stored before the card starts, so it reads 35 minutes for today; the last
        // learn time is one minute ago.
        SPUtils.setSharedlongData("last_learn_time_1", System.currentTimeMillis() - 60_000);
        SPUtils.setSharedlongData("total_learn_time_for_day_1", 35 * 60_000L);
        p.login();
        // as LessonDetailActivity opens it after a finished lesson that has not punched today
        Bundle bundle = new Bundle();
        // The result is parsed from JSON and passed as the "values" parcelable; if_punch 0 means
        // today is not yet punched.
        bundle.putParcelable("values", new Gson().fromJson(
                "{\"id\":7,\"lesson_id\":3,\"star\":3,\"score\":88,\"if_punch\":0}", LessonFinishResult.class));
        PunchCardActivity.start(p.top(), bundle);
        String card = p.act("show");
        assertTrue(card, card.contains("tv_study_time AppCompatTextView \"35分钟\""));
        assertTrue(card, card.contains("tv_study_date AppCompatTextView \"2天\""));
        assertTrue(card, card.contains("tv_name AppCompatTextView \"日\""));

        // ShareDone.on is applied to the card before the punch, since the punch flow includes the
        // share report.
        ShareDone.on(p.top());
        String next = p.act("click bt_punch_card");
        // two requests in a row (the share report, then the punch); give a loaded machine time
        for (int i = 0; i < 10 && !(p.top() instanceof LessonSummaryActivity); i++) next = p.act("wait 500");
        assertTrue(next, p.top() instanceof LessonSummaryActivity);
        // LocalDate.now() uses the default zone and prints as yyyy-MM-dd, the form compared with
        // the row's date.
        String today = LocalDate.now().toString();
        List<JsonObject> days = p.server.store().where("study_days",
                r -> r.get("user_id").getAsInt() == 1 && today.equals(r.get("date").getAsString()));
        assertEquals(1, days.get(0).get("is_pass").getAsInt());
        // The punch must produce exactly one share row of type stat_study.
        assertEquals(1, p.server.store().where("share", r -> "stat_study".equals(r.get("type").getAsString())).size());
    }
}
