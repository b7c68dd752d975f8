/*
 * Opens lesson 2 with voice on and records a take on its read page, which the server scores and
 * stores. It answers the choice page that follows and then reads the share screen. It also checks
 * the lesson-finish row the server wrote. Each wait after an action lets background upload and
 * scoring finish before the dump is checked.
 */
package com.galvanex.sino.ui.fra0.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.galvanex.sino.ui.fra0.Taps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonLearnTest {

    /** Lesson 2: a read page (record, upload, score) then a choice page, then the summary and share. */
    @Test
    public void readingAndAnsweringFinishesTheLessonWithItsScore() {
        Phone p = new Phone();
        p.login();
        p.act("voice on");
        Taps.own(p, 1, 1);
        // The open command names the activity relative to the app package, followed by its extras;
        // the ":i" suffix marks integer extras.
        String read = p.act("open .ui.fra0.course.learn.LessonDetailActivity id:i=2 id_0:i=1 id_1:i=1");
        assertTrue(read, read.contains("tv_title AppCompatTextView \"今天天气很好\""));

        p.act("click record_v");
        p.act("wait 1500");
        String select = p.act("click record_v");
        // If the dump from the stop click does not yet show the choice page's RecyclerView, one 2
        // s wait covers the upload and scoring.
        select = select.contains("rv RecyclerView") ? select : p.act("wait 2000");
        assertTrue(select, select.contains("“xiè xie”是哪一个？"));
        List<JsonObject> takes = p.server.store().table("audio_scores");
        assertEquals(1, takes.size());
        assertEquals(100, takes.get(0).get("score").getAsInt());
        // The score row's file_id must name an upload that holds data, which shows the recording
        // itself reached the server.
        assertTrue(p.server.store().find("uploads", takes.get(0).get("file_id").getAsString()).has("data"));

        String share = p.act("click line 1");
        // The same one-time fallback as above, for the finish request that precedes the share
        // screen.
        share = share.contains("ScoreShareActivity") ? share : p.act("wait 2000");
        assertTrue(share, share.startsWith("com.galvanex.sino.ui.fra0.course.learn.ScoreShareActivity\n"));
        assertTrue(share, share.contains("tv_nick AppCompatTextView \"小明\""));
        assertTrue(share, share.contains("tv_content AppCompatTextView \"100\""));
        JsonObject finish = p.server.store().table("lesson_finishes").get(0);
        assertEquals(5, finish.get("star").getAsInt());
        assertEquals(20, finish.get("total_point").getAsInt());
    }
}
