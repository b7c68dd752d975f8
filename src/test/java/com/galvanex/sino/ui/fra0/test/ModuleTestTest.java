package com.galvanex.sino.ui.fra0.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Category 1 from the test screen: module 0's words and module 1's sentences are each recorded at
 * once; the user says nothing, so each take ends after 3 s of silence and is uploaded with its
 * attempt's ids, and the report then counts no words.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleTestTest {
    private static final String REPORT = "com.galvanex.sino.ui.fra0.test.cate1.TestReportActivity\n";

    @Test
    public void silentTakesEndInTheReport() {
        Phone p = new Phone();
        p.login();
        p.act("click tv_test");
        String s = p.act("click bt_start_test");
        assertTrue(s, s.contains("tv_title AppCompatTextView \"模块一\""));
        for (int i = 0; i < 30 && !s.startsWith(REPORT); i++) s = p.act("wait 1000");
        assertTrue(s, s.startsWith(REPORT));
        assertTrue(s, s.contains("tv_word_count AppCompatTextView \"0  字\""));
        JsonObject attempt = p.server.store().table("exam_users").get(0);
        assertEquals(1, attempt.get("state").getAsInt());
        assertEquals("5", attempt.get("exam_type").getAsString());
        List<JsonObject> takes = p.server.store().where("audio_scores",
                t -> t.get("exam_user_id").getAsInt() == attempt.get("id").getAsInt());
        assertEquals(6, takes.size());
        assertEquals(0, takes.get(0).get("score").getAsInt());
    }
}
