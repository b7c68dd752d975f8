package com.galvanex.sino.ui.fra0.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The word test from the home tab: know / don't know each word, then the result screen. */
@RunWith(RobolectricTestRunner.class)
public class WordTestTest {

    @Test
    public void knownWordsAreCountedInTheResult() {
        Phone p = new Phone();
        p.login();
        p.act("click tv_test");
        String s = p.act("click btn_start_test");
        assertTrue(s, s.contains("tv_word AppCompatTextView \"人\""));
        s = p.act("click btn_know");
        assertTrue(s, s.contains("tv_word AppCompatTextView \"山\""));
        p.act("click btn_unknow");
        p.act("click btn_know");
        s = p.act("click iv_pause");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.fra0.test.cate0.TestDoneActivity\n"));
        // 人 and 水 were known: two characters
        assertTrue(s, s.contains("tv_word_count AppCompatTextView \"2  字\""));
        List<JsonObject> done = p.server.store().where("exam_users", a -> a.get("state").getAsInt() == 1);
        assertEquals(1, done.size());
        assertEquals("2字", done.get(0).get("word_text").getAsString());

        // A second attempt known to the end: the last answer is recorded before the exam closes.
        p.act("click btn_finish");
        p.act("click tv_test");
        p.act("click btn_start_test");
        for (int i = 0; i < 12; i++) s = p.act("click btn_know");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.fra0.test.cate0.TestDoneActivity\n"));
        assertTrue(s, s.contains("tv_word_count AppCompatTextView \"21  字\""));
    }
}
