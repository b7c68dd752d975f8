package com.galvanex.sino.ui.fra0.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Category 1 from the test screen: module 0 word items, module 1 sentences, then the report. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTestTest {

    @Test
    public void passedItemsEndInTheReport() {
        Phone p = new Phone();
        p.login();
        p.act("click tv_test");
        String s = p.act("click bt_start_test");
        assertTrue(s, s.contains("tv_title AppCompatTextView \"模块一\""));
        p.run(3500);
        assertTrue(p.screen(), p.screen().contains("tv_title AppCompatTextView \"大\""));
        for (int i = 0; i < 4; i++) s = p.act("click iv_pass");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.fra0.test.cate1.TestCate1Module1Activity\n"));
        assertTrue(s, s.contains("tv_title AppCompatTextView \"模块二\""));
        p.run(3500);
        assertTrue(p.screen(), p.screen().contains("人之初，性本善。"));
        p.act("click iv_pass");
        s = p.act("click iv_pass");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.fra0.test.cate1.TestReportActivity\n"));
        // every item was passed over without a recording: nothing read, so no words
        assertTrue(s, s.contains("tv_word_count AppCompatTextView \"0  字\""));
        List<JsonObject> records = p.server.store().table("exam_records");
        assertEquals(6, records.size());
        JsonObject attempt = p.server.store().table("exam_users").get(0);
        assertEquals(1, attempt.get("state").getAsInt());
        assertEquals("5", attempt.get("exam_type").getAsString());
    }
}
