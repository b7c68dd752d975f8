/*
 * Logs in and reads the study tab's screen dump, checking the header figures, the fold of the
 * my-courses list, the recommended list and a banner tap. Each list is cut out of the dump between
 * its recycler id and the next one, so a title found in one section can't pass for the other. The
 * fold is toggled by tapping line_switch twice. The banner check stops autoplay before choosing a
 * page, so the tapped image stays put.
 */
package com.galvanex.sino.ui.fra1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvanex.sino.host.Phone;
import com.ma32767.custom.other.ShowWebActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The study tab, opened first after login, lists the user's and the recommended courses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class StudyTabTest {

    @Test
    public void showsMyCoursesFoldedToThreeAndTheRecommendedOnes() {
        Phone p = new Phone();
        String tab = p.login();
        assertTrue(tab, tab.contains("tv_points AppCompatTextView \"120积分\""));
        assertTrue(tab, tab.contains("tv_goal_minute AppCompatTextView \"目标 30 分钟\""));
        assertTrue(tab, tab.contains("tv_course_num AppCompatTextView \"4\""));
        // The section runs from rv_my_course up to rv_recommend_course, so this relies on the
        // my-courses list coming before the recommended one in the dump.
        String mine = tab.substring(tab.indexOf("rv_my_course"), tab.indexOf("rv_recommend_course"));
        // newest first: courses 4, 3 and 2 while folded
        assertTrue(mine, mine.contains("千字文") && mine.contains("三字经") && mine.contains("唐诗三百首"));
        assertFalse(mine, mine.contains("论语选读"));
        String recommended = tab.substring(tab.indexOf("rv_recommend_course"));
        assertTrue(recommended, recommended.contains("论语选读") && recommended.contains("千字文"));
        assertFalse("state 0 is not recommended", recommended.contains("宋词选"));

        // The first tap unfolds the list to all four courses and relabels the switch 收起; the
        // second tap folds it back to three.
        String open = p.act("click line_switch");
        mine = open.substring(open.indexOf("rv_my_course"), open.indexOf("rv_recommend_course"));
        assertTrue(mine, mine.contains("论语选读"));
        assertTrue(open, open.contains("tv_switch_tip AppCompatTextView \"收起\""));
        String folded = p.act("click line_switch");
        mine = folded.substring(folded.indexOf("rv_my_course"), folded.indexOf("rv_recommend_course"));
        assertFalse(mine, mine.contains("论语选读"));

        // banners come newest first (3 without a page, 2, 1); the second one (stopped there) opens
        // its page on the server; the loop's pager puts item n at n + 1
        Banner banner = (Banner) p.find("banner", 0);
        banner.stop();
        // With item n at n + 1, pager index 2 holds item 1, which is banner 2 in the newest-first
        // order; false jumps there without animating.
        banner.setCurrentItem(2, false);
        p.act("show");
        shownImage(banner).performClick();
        p.act("show");
        assertTrue(String.valueOf(p.top()), p.top() instanceof ShowWebActivity);
        assertEquals(p.server.url() + "/h5/banner/2", p.top().getIntent().getExtras().getString("content"));
    }

    /**
     * Searches depth first for the first ImageView that is shown, has an on-screen part and has a
     * click listener, so pages scrolled off screen are passed over; returns null when no view
     * qualifies.
     */
    private static View shownImage(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView && child.isShown() && child.getGlobalVisibleRect(new Rect())
                    && child.hasOnClickListeners()) return child;
            if (child instanceof ViewGroup) {
                View found = shownImage((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
