/*
 * Buys the course route from the account page with the first option and the rb_0 payment choice.
 * It then checks that both screens closed back to the main one and reads the account's coin
 * balance.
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
public class BuyCourseRouteTest {

    @Test
    public void afterPayingForTheCourseRouteBothPayAndAccountClose() {
        Phone p = new Phone();
        p.login();
        p.act("open .ui.fra3.allMy.MyAccountActivity type:i=2");
        p.act("click line 0");
        p.act("click rb_0");
        String after = p.act("click bt_sure_pay");
        assertTrue(after, after.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
        // The balance is compared as text, so the stored value's string form must be exactly 180.
        assertEquals("180", p.server.store().find("accounts", "1").get("coin").getAsString());
    }
}
