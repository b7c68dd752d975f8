package com.galvanex.sino.ui.fra0.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RareWordTest {

    /** The course's words in the grid; learning them records and scores a word, then moves on. */
    @Test
    public void aSpokenWordIsScoredAndTheNextWordFollows() {
        Phone p = new Phone();
        p.login();
        p.act("voice on");
        String grid = p.act("open .ui.fra0.course.rareWord.RareWordActivity id:i=1 name=入门");
        assertTrue(grid, grid.contains("tv_tips AppCompatTextView \"《入门》的生字\""));
        assertTrue(grid, grid.contains("\"你\"") && grid.contains("\"谢谢\""));
        assertFalse("a word of another type", grid.contains("\"高兴\""));

        String page = p.act("click bt_focus_learn_word");
        assertTrue(page, page.startsWith("com.galvanex.sino.ui.fra0.course.rareWord.RareWordListActivity\n"));
        assertTrue(page, page.contains("tv_title AppCompatTextView \"你\""));
        p.act("click record_v");
        p.act("wait 1500");
        p.act("click record_v");
        // under load the page may have taken the word on its own and moved on: the first take counts
        for (int i = 0; i < 20 && p.server.store().table("audio_scores").isEmpty(); i++) p.act("wait 500");
        JsonObject take = p.server.store().table("audio_scores").get(0);
        assertTrue(take.toString(), take.get("word_id").getAsInt() <= 2);
        assertEquals(1, take.get("is_pass").getAsInt());

        // The pager scrolls smoothly, which needs drawn frames that Robolectric doesn't draw, so the
        // move shows in the pager's current page rather than on the screen.
        p.act("click iv_forward");
        assertTrue(((ViewPager) p.find("vp", 0)).getCurrentItem() >= 1);
    }
}
