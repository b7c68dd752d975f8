/*
 * Shows that a search result for a lesson of a course the user has not bought opens nothing and
 * shows a toast, while the course's trial lesson opens the lesson screen.
 */
package com.galvanex.sino.ui.fra0;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnboughtLessonTest {

    @Test
    public void aLessonOfACourseNotBoughtIsRefusedUnlessTrial() {
        Phone p = new Phone();
        Taps.login(p, "13800000000");
        Taps.tab(p, 0);
        p.act("click iv_search");
        p.act("click search_button");
        // The keyword 乐乎 matches only a sentence of lesson 2 of 学而.
        p.act("type search_src_text 乐乎");
        String search = p.act("click tv_search");
        assertTrue(search, search.contains("tv_title AppCompatTextView \"论语 · 学而·第2课\""));
        String refused = p.act("click ll_search 0");
        // The refusal leaves the search screen in place.
        assertTrue(refused, refused.startsWith("com.galvanex.sino.ui.fra0.CourseSearchActivity\n"));
        assertTrue(refused, refused.contains("toast \"未购买\""));
        // 学而·第1课 is the course's trial lesson
        p.act("type search_src_text 学而时习");
        p.act("click tv_search");
        // The first result is now the trial lesson, which opens without a purchase.
        String lesson = p.act("click ll_search 0");
        assertTrue(lesson, lesson.startsWith("com.galvanex.sino.ui.fra0.course.learn.LessonDetailActivity\n"));
    }
}
