/*
 * Drives the course search screen from the first main tab, covering an empty search, a typed
 * keyword that finds both courses and sentences, clearing the field, and opening a course from its
 * result row.
 */
package com.galvanex.sino.ui.fra0;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CourseSearchTest {

    @Test
    public void typedQueryListsCoursesAndSentencesAndOpensTheCourse() {
        Phone p = new Phone();
        Taps.login(p, "13800000000");
        Taps.tab(p, 0);
        String search = p.act("click iv_search");
        assertTrue(search, search.startsWith("com.galvanex.sino.ui.fra0.CourseSearchActivity\n"));
        // nothing typed yet: the search sends no keyword and finds nothing
        search = p.act("click tv_search");
        assertFalse(search, search.contains("ll_search "));
        // search_button and search_src_text are the SearchView's own ids; tapping the button opens
        // the text field for typing.
        p.act("click search_button");
        // "学" is in the course 大学 and in sentences of 论语
        search = p.act("type search_src_text 学");
        // Typing shows the search button again.
        assertTrue(search, search.contains("tv_search AppCompatTextView"));
        search = p.act("click tv_search");
        assertTrue(search, search.contains("tv_content AppCompatTextView \"学而时习之，不亦说乎？\""));
        assertTrue(search, search.contains("tv_title AppCompatTextView \"大学\""));
        // emptied: the results go and the search button hides
        search = p.act("type search_src_text ");
        assertFalse(search, search.contains("tv_content "));
        assertFalse(search, search.contains("tv_search "));
        p.act("type search_src_text 大学");
        search = p.act("click tv_search");
        // The first result row opens that course's detail screen.
        String course = p.act("click ll_search 0");
        assertTrue(course, course.startsWith("com.galvanex.sino.ui.fra0.course.CourseDetailActivity\n"));
        assertTrue(course, course.contains("tv_title AppCompatTextView \"大学\""));
    }
}
