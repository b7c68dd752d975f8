package com.galvanex.sino.ui.fra0.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A category 0 exam: its intro shows the question counts; starting opens its first (choice) page,
 * where a wrong and then the right answer are recorded for the attempt before the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamIntroTest {

    @Test
    public void introCountsThenChoicesAreRecorded() {
        Phone p = new Phone();
        p.login();
        String s = p.act("open .ui.fra0.test.cate0.TestCate0Activity id:i=1 name=第一单元测验 course=三字经");
        assertTrue(s, s.contains("tv_recite_subject_count AppCompatTextView \"2道\""));
        assertTrue(s, s.contains("tv_minute AppCompatTextView \"20分钟\""));
        s = p.act("click bt_start_test");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.fra0.test.cate0.TestCate0DetailActivity\n"));
        assertTrue(s, s.contains("“人之初”的下一句是？"));
        p.act("click line 1");
        // the right answer's sound and the question's play (300 ms each), then the read page follows
        s = p.act("click line 0");
        for (int i = 0; i < 10 && !s.contains("人之初，性本善。"); i++) s = p.act("wait 500");
        assertTrue(s, s.contains("tv_title AppCompatTextView \"人之初，性本善。\""));
        assertEquals(1, p.server.store().table("exam_users").size());
        assertEquals(1, p.server.store().table("exam_records").size());
    }
}
