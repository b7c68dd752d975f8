package com.galvanex.sino.ui.fra0.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.galvanex.sino.ui.fra0.Taps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuyCourseTest {

    @Test
    public void startLearningThenBuyingFromTheBalanceUnlocksTheLessons() {
        Phone p = new Phone();
        Taps.login(p, "13800000000");
        String detail = p.act("open .ui.fra0.course.CourseDetailActivity id:i=13");
        assertTrue(detail, detail.contains("tv_title AppCompatTextView \"唐诗三百首\""));
        assertTrue(detail, detail.contains("tv_title AppCompatTextView \"第一章  五言绝句\""));
        String outline = p.act("click bt_start_learn");
        assertTrue(outline, outline.startsWith("com.galvanex.sino.ui.fra0.course.CourseSystemActivity\n"));
        assertEquals(1, p.server.store().where("course_studies", s -> s.get("user_id").getAsInt() == 1
                && s.get("course_id").getAsInt() == 13).size());

        outline = p.act("click ll_chapter 0");
        assertTrue(outline, outline.contains("tv_tips AppCompatTextView \"未购买\""));
        String dialog = p.act("click ll_lesson 1");
        assertTrue(dialog, dialog.contains("tv_tips AppCompatTextView \"确定花费50金币购买本课程吗？\""));
        outline = p.act("click tv_ok");
        assertFalse(outline, outline.contains("dialog "));
        assertFalse(outline, outline.contains("未购买"));
        assertEquals(50, p.server.store().where("course_wallets", w -> w.get("user_id").getAsInt() == 1)
                .get(0).get("coin").getAsInt());
        List<JsonObject> orders = p.server.store().where("course_orders", o -> o.get("user_id").getAsInt() == 1);
        assertEquals(1, orders.size());
        assertEquals(13, orders.get(0).get("tid").getAsInt());

        // a lesson is collected and, tapped again, uncollected
        p.act("click iv_collect 1");
        assertEquals(1, p.server.store().where("favorite", f -> "lesson".equals(f.get("type").getAsString())).size());
        p.act("click iv_collect 1");
        assertEquals(0, p.server.store().where("favorite", f -> "lesson".equals(f.get("type").getAsString())).size());
    }
}
