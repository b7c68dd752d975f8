/*
 * Drives another user's homepage through the Phone host and checks that following and unfollowing
 * change the host server's follow table, not only the buttons. The test empties that table and
 * logs in. It follows, reopens the page to read a fans count computed from the stored rows, then
 * unfollows. The follows helper reads the result straight from the store after each click.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class HomepageFollowTest {

    /**
     * Counts only rows in which user 1 follows user 2 as a user; a row with tid 2 but another type
     * is not counted.
     */
    private static long follows(Phone p) {
        return p.server.store().where("follow", f -> f.get("user_id").getAsInt() == 1
                && f.get("tid").getAsInt() == 2 && "user".equals(f.get("type").getAsString())).size();
    }

    @Test
    public void followAndUnfollowAnotherUserAreKeptByTheServer() {
        Phone p = new Phone();
        // The table is emptied before login so seeded rows cannot make the first count start above
        // zero.
        p.server.store().table("follow").clear();
        p.login();
        // another learner's homepage, as a moment's avatar opens it
        String page = p.act("open .ui.fra3.homepage.HomepageActivity uid=2");
        assertTrue(page, page.contains("tv_nick AppCompatTextView \"小红\""));
        assertTrue(page, page.contains("tv_follow "));
        assertTrue(page, !page.contains("tv_upload "));
        page = p.act("click tv_follow");
        assertEquals(1, follows(p));
        assertTrue(page, page.contains("tv_cancel_follow ") && !page.contains("tv_follow "));
        // the fans count comes from the server's follows when the page is opened again
        page = p.act("open .ui.fra3.homepage.HomepageActivity uid=2");
        assertTrue(page, page.contains("tv_fans_count AppCompatTextView \"1\""));
        assertTrue(page, page.contains("tv_cancel_follow "));
        page = p.act("click tv_cancel_follow");
        assertEquals(0, follows(p));
        assertTrue(page, page.contains("tv_follow ") && !page.contains("tv_cancel_follow "));
    }
}
