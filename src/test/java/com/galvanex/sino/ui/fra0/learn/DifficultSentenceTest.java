package com.galvanex.sino.ui.fra0.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DifficultSentenceTest {

    /** The course's difficult sentences; a take with nothing said is uploaded, scored and fails. */
    @Test
    public void aSilentTakeOfADifficultSentenceFails() {
        Phone p = new Phone();
        p.login();
        PhoneAudio.install(false);
        String list = p.act("open .ui.fra0.course.difficultSentence.DifficultSentenceActivity id:i=1 name=入门");
        assertTrue(list, list.contains("\"我叫小明\"") && list.contains("\"很高兴认识你\"") && list.contains("\"今天天气很好\""));
        assertTrue("not difficult", !list.contains("\"你好\""));

        String page = p.act("click bt_focus_learn_word");
        assertTrue(page, page.startsWith("com.galvanex.sino.ui.fra0.course.difficultSentence.DifficultSentenceListActivity\n"));
        assertTrue(page, page.contains("tv_title AppCompatTextView \"我叫小明\""));
        p.act("click record_v");
        p.act("wait 5000");
        JsonObject take = p.server.store().table("audio_scores").get(0);
        assertEquals(2, take.get("sentence_id").getAsInt());
        assertEquals("difficult", take.get("type").getAsString());
        assertEquals(0, take.get("score").getAsInt());
        assertEquals(0, take.get("is_pass").getAsInt());
    }
}
