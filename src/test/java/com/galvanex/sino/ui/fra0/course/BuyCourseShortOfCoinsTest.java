/*
 * Logs in as the second user, who has too few coins, and tries to buy a 30-coin course. Confirming
 * leads to the account screen to recharge, and no order row is written.
 */
package com.galvanex.sino.ui.fra0.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.galvanex.sino.ui.fra0.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyCourseShortOfCoinsTest {

    @Test
    public void tooFewCoinsSendsTheUserToRechargeAndBuysNothing() {
        Phone p = new Phone();
        Taps.login(p, "13800000001");
        // The values extra sets the price that the confirm dialog shows below.
        p.act("open .ui.fra0.course.CourseSystemActivity id:i=1 title=经典 name=论语 values:i=30");
        p.act("click ll_chapter 1");
        String dialog = p.act("click ll_lesson 0");
        assertTrue(dialog, dialog.contains("tv_tips AppCompatTextView \"确定花费30金币购买本课程吗？\""));
        String account = p.act("click tv_ok");
        assertTrue(account, account.startsWith("com.galvanex.sino.ui.fra3.allMy.MyAccountActivity\n"));
        // The server stores this log-in as user 2, so no order may exist for user 2 and course 1.
        assertEquals(0, p.server.store().where("course_orders", o -> o.get("user_id").getAsInt() == 2
                && o.get("tid").getAsInt() == 1).size());
    }
}
