/*
 * Buys course 13 with the first user: starting to learn records a study, confirming the 50-coin
 * dialog unlocks the lessons, cuts the coin balance and writes one order. Collecting a lesson
 * toggles a favorite row, and the account screen shows the new balance and a purchase entry named
 * after the course.
 */
package com.galvanex.sino.ui.fra0.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.galvanex.sino.ui.fra0.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {

    @Test
    public void enoughCoinsPayForTheCourseRecordTheOrderAndTheAccountShowsTheRest() {
        Phone p = new Phone();
        Taps.login(p, "13800000000");
        // The id extra picks course 13, which the account entry later names 唐诗三百首.
        p.act("open .ui.fra0.course.CourseDetailActivity id:i=13");
        String outline = p.act("click bt_start_learn");
        assertTrue(outline, outline.startsWith("com.galvanex.sino.ui.fra0.course.CourseSystemActivity\n"));
        // Tapping start records exactly one study row for user 1 and course 13.
        assertEquals(1, p.server.store().where("course_studies", s -> s.get("user_id").getAsInt() == 1
                && s.get("course_id").getAsInt() == 13).size());
        outline = p.act("click ll_chapter 0");
        // An unbought chapter's lessons are marked 未购买 until the purchase.
        assertTrue(outline, outline.contains("tv_tips AppCompatTextView \"未购买\""));
        String dialog = p.act("click ll_lesson 1");
        assertTrue(dialog, dialog.contains("tv_tips AppCompatTextView \"确定花费50金币购买本课程吗？\""));
        outline = p.act("click tv_ok");
        assertFalse(outline, outline.contains("未购买"));
        // The server now holds 70 coins for account 1 once the 50-coin price has been paid.
        assertEquals("70", p.server.store().find("accounts", "1").get("coin").getAsString());
        assertEquals(1, p.server.store().where("course_orders", o -> o.get("user_id").getAsInt() == 1
                && o.get("tid").getAsInt() == 13).size());

        // a lesson is collected and, tapped again, uncollected
        p.act("click iv_collect 1");
        // Each tap on the second lesson's icon adds or removes the favorite row with tid 37, so
        // two taps leave none.
        assertEquals(1, p.server.store().where("favorite", f -> f.get("tid").getAsInt() == 37).size());
        p.act("click iv_collect 1");
        assertEquals(0, p.server.store().where("favorite", f -> f.get("tid").getAsInt() == 37).size());

        p.act("back");
        // Two steps back leave the outline and detail screens before the account screen opens.
        p.act("back");
        String account = p.act("open .ui.fra3.allMy.MyAccountActivity");
        assertTrue(account, account.contains("tv_coin AppCompatTextView \"70\""));
        assertTrue(account, account.contains("\"购买《唐诗三百首》\""));
    }
}
