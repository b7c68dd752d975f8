/*
 * Records a take on lesson 2 and says nothing, then checks that the score shows 0 on the same
 * page. It also checks that the stored score row is a fail and that no lesson-finish row was
 * written.
 */
package com.galvanex.sino.ui.fra0.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.galvanex.sino.ui.fra0.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LessonSilentTakeTest {

    /** A take with nothing said stops by itself after 3 s of silence and scores 0, a fail. */
    @Test
    public void aSilentTakeFailsAndStaysOnThePage() {
        Phone p = new Phone();
        p.login();
        Taps.own(p, 1, 1);
        p.act("open .ui.fra0.course.learn.LessonDetailActivity id:i=2 id_0:i=1 id_1:i=1");
        p.act("click record_v");
        // The 5 s wait covers the 3 s silence stop plus the upload and scoring.
        String screen = p.act("wait 5000");
        assertTrue(screen, screen.contains("score_v ScoreView \"0\""));
        assertTrue(screen, screen.contains("tv_title AppCompatTextView \"今天天气很好\""));
        assertEquals(0, p.server.store().table("audio_scores").get(0).get("is_pass").getAsInt());
        // A failed take must not finish the lesson.
        assertTrue(p.server.store().table("lesson_finishes").isEmpty());
    }
}
