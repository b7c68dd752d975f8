/*
 * Checks the first main tab after log-in. It lists the course modules and the sticky courses,
 * opening a module counts one view on the server, the poetry entry opens that category's course
 * list, and after coming back the sticky course list can be scrolled to its last row.
 */
package com.galvanex.sino.ui.fra0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeTabShowsCourseModulesAndStickyCoursesAndOpensAModule() {
        Phone p = new Phone();
        Taps.login(p, "13800000000");
        String home = Taps.tab(p, 0);
        // line_classic is one of the category entries; its presence shows the home tab is the one
        // on screen.
        assertTrue(home, home.contains("line_classic "));
        // modules of cate "course" only, by sort
        assertTrue(home, home.contains("tv_module_name AppCompatTextView \"怎样读《论语》\""));
        assertTrue(home, home.contains("tv_module_name AppCompatTextView \"诗词的平仄\""));
        assertFalse(home, home.contains("学堂公告"));
        // sticky courses in state 1, newest first; the sticky draft is left out
        assertTrue(home, home.contains("tv_name AppCompatTextView \"唐诗三百首\""));
        assertFalse(home, home.contains("草稿"));

        // The second module row opens 诗词的平仄.
        String module = p.act("click ll_module 1");
        assertTrue(module, module.startsWith("com.galvanex.sino.ui.fra0.ModuleDetailActivity\n"));
        assertTrue(module, module.contains("tv_title AppCompatTextView \"诗词的平仄\""));
        // Opening a module counts one view on article 2 in the server's store.
        assertTrue(module, p.server.store().find("articles", "2").get("view_count").getAsInt() == 1);

        String list = p.act("back");
        // The poetry entry opens the course list for the category titled 诗词.
        list = p.act("click line_poetry");
        assertTrue(list, list.startsWith("com.galvanex.sino.ui.fra0.course.CourseListActivity\n"));
        assertTrue(list, list.contains("tv_title AppCompatTextView \"诗词\""));
        assertTrue(list, list.contains("tv_name AppCompatTextView \"宋词选读\""));
        // back home, all four sticky courses are laid out below the modules; the last is scrolled to
        p.act("back");
        // The host looks up the list by id; a count of four shows that every sticky course has a
        // laid-out row.
        assertEquals(4, ((RecyclerView) p.find("rv_course", 0)).getChildCount());
        String last = p.act("scroll ll_course 3");
        assertTrue(last, last.contains("tv_name AppCompatTextView \"论语\""));
    }
}
