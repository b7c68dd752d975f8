/*
 * Lists user 1's collections by type on the collect page and removes the first lesson, checking
 * both the screen and the favorite table.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectTest {

    @Test
    public void collectionsListEachTypeAndRemoveTheTappedOne() {
        Phone p = new Phone();
        p.login();
        String lessons = p.act("open .ui.fra3.myCollect.MyCollectActivity");
        assertTrue(lessons, lessons.contains("\"学而·第2课\"") && lessons.contains("\"学而·第1课\""));
        // The first row is 学而·第2课; removing it after the confirm deletes favorite row 2 and keeps
        // 学而·第1课.
        p.act("click iv_delete 0");
        String left = Taps.confirm(p);
        assertFalse(left, left.contains("学而·第2课"));
        assertTrue(left, left.contains("\"学而·第1课\""));
        assertNull(p.server.store().find("favorite", "2"));
        String audio = Taps.tab(p, 3);
        assertTrue(audio, audio.contains("\"朗读：春晓\"") && audio.contains("\"朗读：静夜思\""));
        String video = Taps.tab(p, 2);
        // The absence of any 朗读 title shows the video tab leaves out the audio items.
        assertTrue(video, video.contains("tv_nick AppCompatTextView \"小刚\"") && !video.contains("朗读"));
    }
}
