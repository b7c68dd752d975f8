package com.galvanex.sino.ui.fra0.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;
import com.ma32767.custom.entity.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DifficultSentenceTest {

    /** The course's difficult sentences; a spoken take of the first is uploaded, scored and passes. */
    @Test
    public void aSpokenTakeOfADifficultSentenceIsScored() {
        Phone p = new Phone();
        p.login();
        p.act("voice on");
        // the first sentence's reference plays until the record tap stops it, so the page never
        // moves on by itself (it would, the sentence's duration after the reference ends)
        DataSource reference = DataSource.toDataSource(DownloadEntity.getDifficultSentenceDir(1) + File.separator + "s2.wav");
        ShadowMediaPlayer.setMediaInfoProvider(s -> new ShadowMediaPlayer.MediaInfo(s.equals(reference) ? 600_000 : 300, 0));
        String list = p.act("open .ui.fra0.course.difficultSentence.DifficultSentenceActivity id:i=1 name=入门");
        assertTrue(list, list.contains("\"我叫小明\"") && list.contains("\"很高兴认识你\"") && list.contains("\"今天天气很好\""));
        assertTrue("not difficult", !list.contains("\"你好\""));

        String page = p.act("click bt_focus_learn_word");
        assertTrue(page, page.startsWith("com.galvanex.sino.ui.fra0.course.difficultSentence.DifficultSentenceListActivity\n"));
        assertTrue(page, page.contains("tv_title AppCompatTextView \"我叫小明\""));
        p.act("click record_v");
        p.act("wait 1500");
        p.act("click record_v");
        // the take is played back, uploaded, then scored: give a loaded machine time
        for (int i = 0; i < 20 && p.server.store().table("audio_scores").isEmpty(); i++) p.act("wait 500");
        JsonObject take = p.server.store().table("audio_scores").get(0);
        assertEquals(2, take.get("sentence_id").getAsInt());
        assertEquals("difficult", take.get("type").getAsString());
        assertEquals(1, take.get("is_pass").getAsInt());
    }
}
