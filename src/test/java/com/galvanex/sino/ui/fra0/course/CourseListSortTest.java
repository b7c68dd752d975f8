package com.galvanex.sino.ui.fra0.course;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.galvanex.sino.ui.fra0.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseListSortTest {

    private static String first(String screen) {
        int at = screen.indexOf("tv_name AppCompatTextView \"");
        return at < 0 ? "" : screen.substring(at + 27, screen.indexOf('"', at + 27));
    }

    @Test
    public void sortButtonsReorderTheCategoryOnTheServer() {
        Phone p = new Phone();
        Taps.login(p, "13800000000");
        String list = p.act("open .ui.fra0.course.CourseListActivity cate:i=1");
        assertTrue(list, list.contains("tv_title AppCompatTextView \"经典\""));
        // newest first: 增广贤文 is the category's last course
        assertTrue(list, first(list).equals("增广贤文"));
        // first tap: most lessons first (孝经 has 6); again: fewest first (千字文 and 增广贤文 have 1)
        list = p.act("click sort_bt_1");
        assertTrue(list, first(list).equals("孝经"));
        list = p.act("click sort_bt_1");
        assertTrue(list, first(list).equals("千字文"));
        // words: 庄子 has the most
        list = p.act("click sort_bt_0");
        assertTrue(list, first(list).equals("庄子"));
        list = p.act("click sort_bt_2");
        assertTrue(list, list.contains("tv_difficulty_num AppCompatTextView \"L5\""));
        // the list makes only the rows in sight; scrolled on, its fifth row, newest first, comes
        p.act("open .ui.fra0.course.CourseListActivity cate:i=1");
        String fifth = p.act("scroll ll_course 4");
        assertTrue(fifth, fifth.contains("tv_name AppCompatTextView \"百家姓\""));
    }
}
