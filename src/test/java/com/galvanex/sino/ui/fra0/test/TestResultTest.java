package com.galvanex.sino.ui.fra0.test;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The result screen shows the attempt's score and remark from api/exam/finish, and its answers. */
@RunWith(RobolectricTestRunner.class)
public class TestResultTest {

    @Test
    public void resultShowsScoreRemarkAndAnswers() {
        Phone p = new Phone();
        p.login();
        p.act("click tv_test");
        p.act("click btn_start_test");
        p.act("click btn_know");
        p.act("click btn_know");
        p.act("click iv_pause");
        String s = p.act("open .ui.fra0.test.cate0.TestResultActivity id:i=5 id_0:i=1");
        assertTrue(s, s.contains("tv_score AppCompatTextView \"17\""));
        assertTrue(s, s.contains("tv_tips AppCompatTextView \"认识了一些常用字，继续积累。\""));
        assertTrue(s, s.contains("tv_name AppCompatTextView \"2、"));
    }
}
