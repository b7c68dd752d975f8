/*
 * Starts the review list for course 1, chapter 1 on a logged-in Phone, after
 * ReviewLessons.longAudio(). It checks that each of the three lessons' audio files was written to
 * its download folder. It then reads the screen dump that p.act returns to check the first
 * lesson's text. It also checks that the forward and back buttons appear only where sequential
 * mode allows them.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.ma32767.custom.entity.DownloadEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The review list downloads a chapter's audio, then steps through its lessons. */
@RunWith(RobolectricTestRunner.class)
public class ReviewListTest {

    @Test
    public void downloadsTheAudioThenStepsForwardAndBack() {
        Phone p = new Phone();
        p.login();
        ReviewLessons.longAudio();
        ReviewModelListActivity.start(p.top(), 1, 1, "论语选读·学而篇", 0, ReviewLessons.chapter(p.server));
        String first = p.act("show");
        for (int lesson = 1; lesson <= 3; lesson++) {
            // A standard WAV header is 44 bytes, so a file longer than that holds at least some
            // sound data and is not just an empty header.
            File audio = new File(DownloadEntity.getReviewModelDir(1, 1, lesson), "review_" + lesson + ".wav");
            assertTrue(audio + " downloaded", audio.length() > 44);
        }
        assertTrue(first, first.contains("tv_lesson_name AppCompatTextView \"学而第一\""));
        assertTrue(first, first.contains("tv_content AppCompatTextView \"学而时习之，不亦说乎\""));
        assertFalse("no loading dialog left: " + first, first.contains("tv_loading"));
        // The trailing space matches the view id followed by its type in the dump, so the check is
        // about the button itself.
        assertFalse("sequential mode: no back on the first lesson", first.contains("iv_backward "));

        // Each click returns the screen dump after the click.
        String second = p.act("click iv_forward");
        assertTrue(second, second.contains("\"为政第二\""));
        String third = p.act("click iv_forward");
        assertTrue(third, third.contains("\"八佾第三\""));
        assertFalse("sequential mode: no forward on the last lesson", third.contains("iv_forward "));
        String back = p.act("click iv_backward");
        assertTrue(back, back.contains("\"为政第二\""));
    }
}
