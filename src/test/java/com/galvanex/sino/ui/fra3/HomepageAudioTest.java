/*
 * Seeds audio moments for users 1 and 2 before the me tab is opened, so the lists loaded on
 * opening include them. Then it checks that user 1's own audio list hides and deletes rows, and
 * that user 2's homepage shows only open ones.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomepageAudioTest {

    /** An audio moment (type 2) of that user, as a recording shared from review mode. */
    private static String audio(Phone p, int uid, String title, int isOpen) {
        // Builds a moment row and returns the id the store gives it; ctime is 1765000000 plus uid,
        // so user 2's rows, at 1765000002, are later than user 1's at 1765000001.
        JsonObject m = new JsonObject();
        m.addProperty("type", 2);
        m.addProperty("uid", uid);
        m.addProperty("content", title);
        m.addProperty("file", "files/a.mp3");
        m.addProperty("ctime", 1765000000 + uid);
        m.addProperty("is_open", isOpen);
        return p.server.store().insert("moment", m).get("id").getAsString();
    }

    @Test
    public void ownAudiosAreHiddenAndDeletedAndOthersSeeOnlyOpenOnes() {
        Phone p = new Phone();
        String first = audio(p, 1, "我读静夜思", 1);
        String second = audio(p, 1, "我读春晓", 1);
        audio(p, 2, "小红读登鹳雀楼", 1);
        audio(p, 2, "小红的草稿", 0);
        MeTab.open(p);
        // the page opens on the audio tab, whose list loads on opening
        String s = p.act("click rel_record_punch_card");
        assertTrue(s, s.contains("\"我读静夜思\"") && s.contains("\"我读春晓\"") && !s.contains("小红"));
        // newest first: the first row is 我读春晓, labelled with its state (公开); hide it
        assertTrue(s, s.contains("tv_open AppCompatTextView \"公开\"") && !s.contains("\"隐藏\""));
        s = p.act("click tv_open 0");
        // Hiding writes is_open 0 on the row for 我读春晓 and relabels it 隐藏.
        assertEquals(0, p.server.store().find("moment", second).get("is_open").getAsInt());
        assertTrue(s, s.contains("tv_open AppCompatTextView \"隐藏\""));
        // After hiding, row 1 is 我读静夜思; deleting it after the confirm removes its row from the
        // store.
        p.act("click iv_delete 1");
        s = MeTab.yes(p);
        assertNull(p.server.store().find("moment", first));
        assertTrue(s, !s.contains("我读静夜思") && s.contains("\"我读春晓\""));

        s = p.act("open .ui.fra3.homepage.HomepageActivity uid=2 index:i=2");
        // The draft has is_open 0, and no tv_open toggle appears on another user's page.
        assertTrue(s, s.contains("\"小红读登鹳雀楼\"") && !s.contains("小红的草稿") && !s.contains("tv_open "));
    }
}
