/*
 * Measures the review list's content text size. It then opens the settings screen and picks item 3
 * for font size and item 1 for play mode, confirming each wheel with tv_sure, and saves with
 * bt_ok. It checks that the list came back with larger text and in list-loop mode, where back on
 * the first lesson wraps to the last. The Config qualifiers give a 360dp by 1200dp screen.
 */
package com.galvanex.sino.ui.fra0.course.reviewModel;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.galvanex.sino.host.Phone;
import com.jzxiang.pickerview.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings chosen on the wheels and saved with OK restyle the review list on return. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp")
public class ReviewSettingTest {

    @Test
    public void savedFontSizeAndPlayModeApplyToTheListOnReturn() {
        Phone p = new Phone();
        p.login();
        ReviewLessons.longAudio();
        ReviewModelListActivity.start(p.top(), 1, 1, "论语选读·学而篇", 0, ReviewLessons.chapter(p.server));
        p.act("show");
        // This is the baseline size, taken before any setting changes.
        float before = ((TextView) p.find("tv_content", 0)).getTextSize();

        String setting = p.act("click iv_setting");
        assertTrue(setting, p.top() instanceof ReviewModelSettingActivity);
        p.act("click line_font_size");
        ((WheelView) p.find("wheel", 0)).setCurrentItem(3);
        String chosen = p.act("click tv_sure");
        p.act("click line_play_model");
        ((WheelView) p.find("wheel", 0)).setCurrentItem(1);
        chosen = p.act("click tv_sure");
        assertTrue(chosen, chosen.contains("tv_play_model AppCompatTextView \"列表循环\""));

        String list = p.act("click bt_ok");
        assertTrue(list, p.top() instanceof ReviewModelListActivity);
        float after = ((TextView) p.find("tv_content", 0)).getTextSize();
        // Only the direction of the change is checked, not an exact size.
        assertTrue(before + " -> " + after, after > before);
        assertTrue("list loop: back shows on the first lesson: " + list, list.contains("iv_backward "));
        // With list loop, back from lesson 1 goes round to lesson 3, the last.
        String last = p.act("click iv_backward");
        assertTrue(last, last.contains("\"八佾第三\""));
    }
}
