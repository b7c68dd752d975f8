package com.galvanex.sino.ui.fra0.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A category 0 exam from the test screen's course list to its result: the choice is answered, and
 * each recording page moves on after its sounds once a second silent take has failed.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamToResultTest {
    private static final String RESULT = "com.galvanex.sino.ui.fra0.test.cate0.TestResultActivity\n";

    @Test
    public void everyPageAdvancesToTheResult() {
        Phone p = new Phone();
        p.login();
        String s = p.act("click tv_test");
        assertTrue(s, s.contains("tv_name AppCompatTextView \"增广贤文\""));
        s = p.act("click tv_title 1");
        assertTrue(s, s.contains("tv_recite_subject_count AppCompatTextView \"2道\""));
        p.act("click bt_start_test");
        s = p.act("click line 0");
        for (int i = 0; i < 10 && !s.contains("集韵增文，多见多闻。"); i++) s = p.act("wait 500");
        assertTrue(s, s.contains("tv_title AppCompatTextView \"集韵增文，多见多闻。\""));
        // a recite page shows its recorder once the sentence has played
        for (int i = 0; i < 30 && !s.startsWith(RESULT); i++) {
            try {
                s = p.act(s.contains("record_v RecordView") ? "click record_v" : "wait 500");
            } catch (IllegalArgumentException pageMovedOn) {
                s = p.act("show");
            }
        }
        assertTrue(s, s.startsWith(RESULT));
        assertTrue(s, s.contains("tv_tips AppCompatTextView \"这次没有认出的字，从基础字词学起吧。\""));
        JsonObject attempt = p.server.store().table("exam_users").get(0);
        assertEquals(1, attempt.get("state").getAsInt());
        assertEquals(6, p.server.store().where("audio_scores",
                t -> t.get("exam_user_id").getAsInt() == attempt.get("id").getAsInt()).size());
    }
}
