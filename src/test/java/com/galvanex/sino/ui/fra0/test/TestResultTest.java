package com.galvanex.sino.ui.fra0.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.galvanex.sino.R;
import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The result screen shows the attempt's score and remark from api/exam/finish, and its answers,
 * each choice with its pick.
 */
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

        // eight answered choices more, each picked wrong
        for (int i = 0; i < 8; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("exam_user_id", 1);
            row.addProperty("item_type", 2);
            row.addProperty("choice_title", "“人之初”的下一句是？");
            row.addProperty("choice", "性本善|性相近|习相远");
            row.addProperty("choice_answer", "0");
            row.addProperty("choice_result", "1");
            row.add("choice_list", p.server.store().find("exam_items", "23").get("choice_list"));
            p.server.store().insert("exam_records", row);
        }
        // a choice row that the list reuses for a later answer still marks that answer's pick
        p.act("open .ui.fra0.test.cate0.TestResultActivity id:i=5 id_0:i=1");
        s = p.act("scroll tv_answer 7");
        int rows = 0, marks = 0;
        for (View v : p.views()) {
            if (v.getId() == R.id.tv_answer) rows++;
            if (v.getId() == R.id.iv_icon && ((ImageView) v).getDrawable() != null) marks++;
        }
        assertEquals(s, rows, marks);
    }
}
