/*
 * Loads the follow feed from the third main tab's second sub-tab, then unfollows one user from the
 * follow list through a confirm dialog. It checks that the list, the host server's follow row 2
 * and the reloaded feed all drop that user, while the other followed user stays.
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
public class UnfollowTest {

    @Test
    public void unfollowingTakesTheUserOffTheFollowList() {
        Phone p = new Phone();
        p.login();
        p.act("click rl_tab 2");
        String feed = p.act("click rl_find_tab 1");
        assertTrue(feed, feed.contains("tv_nick AppCompatTextView \"小刚\""));
        String follows = p.act("open .ui.fra3.allMy.MyFollowActivity");
        assertTrue(follows, follows.contains("\"小刚\"") && follows.contains("\"小红\""));
        // Index 0 is the first row's button, which belongs to the user who must disappear.
        p.act("click tv_follow 0");
        String left = Taps.confirm(p);
        assertFalse(left, left.contains("小刚"));
        assertTrue(left, left.contains("tv_nick AppCompatTextView \"小红\""));
        // Follow row id 2 is the row for the unfollowed user, so the server must have deleted it.
        assertNull(p.server.store().find("follow", "2"));
        // back on the follow feed, the reload replaces the list: 小刚's moments are gone
        feed = p.act("back");
        assertTrue(feed, feed.contains("tv_nick AppCompatTextView \"小红\""));
        assertFalse(feed, feed.contains("小刚"));
    }
}
