/*
 * Opens user 1's achievement page and checks the level, points, passed lessons and passed days,
 * each as the exact text of its view.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    @Test
    public void achievementShowsGradePointsAndTheStudyStatisticsPassedLessonsAndDays() {
        Phone p = new Phone();
        p.login();
        String s = p.act("open .ui.fra3.allMy.MyAchievementActivity");
        assertTrue(s, s.contains("tv_level AppCompatTextView \"等级：LV2\""));
        assertTrue(s, s.contains("tv_integral AppCompatTextView \"128 积分\""));
        assertTrue(s, s.contains("tv_pass_lesson AppCompatTextView \"已完成 6 课\""));
        assertTrue(s, s.contains("tv_pass_day AppCompatTextView \"2天\""));
    }
}
