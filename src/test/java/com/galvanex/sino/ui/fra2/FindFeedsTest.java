/*
 * Walks the find tab's feeds for user 1: the hot feed, the city feed, and the follow feed before
 * and after following an author from a post's detail page. The follow table is emptied first, so
 * the follow feed starts with no posts, and the later check of a filled feed depends on that.
 */
package com.galvanex.sino.ui.fra2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindFeedsTest {

    @Test
    public void feedsFilterAndFollowFromDetailFillsFollowFeed() {
        Phone p = new Phone();
        p.server.store().table("follow").clear(); // the data file seeds follows for the me tab
        p.login();
        String hot = p.act("click rl_tab 2");
        assertTrue(hot, hot.contains("\"在北京学中文的第一天\"") && hot.contains("\"视频：数字一到十\""));
        String city = Find.tab(p, 2);
        assertTrue(city, city.contains("\"在北京学中文的第一天\"") && city.contains("\"北京烤鸭真好吃\""));
        assertFalse(city, city.contains("\"视频：数字一到十\""));
        String follow = Find.tab(p, 1);
        assertFalse(follow, follow.contains("cv_moment"));

        Find.tab(p, 2);
        // Opens the first post of the city feed; its author and post ids are the ones checked in
        // the store below.
        String detail = p.act("click cv_moment 0");
        assertTrue(detail, detail.startsWith("com.galvanex.sino.ui.fra2.detail.ImageTextDetailActivity\n"));
        assertTrue(p.act("click tv_follow").contains("tv_cancel_follow"));
        p.act("click iv_collect");
        // Following writes one follow row for author 3, and collecting writes one favorite row for
        // post 14.
        assertEquals(1, p.server.store().where("follow", r -> r.get("tid").getAsInt() == 3).size());
        assertEquals(1, p.server.store().where("favorite", r -> r.get("tid").getAsInt() == 14).size());
        p.act("back");

        follow = Find.tab(p, 1);
        assertTrue(follow, follow.contains("\"在北京学中文的第一天\"") && follow.contains("\"北京烤鸭真好吃\""));
        assertFalse(follow, follow.contains("\"小红\""));
    }
}
