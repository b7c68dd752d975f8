/*
 * Checks the main screen after login. No privacy dialog shows because looked_privacy is stored as
 * true. The first tab shows the daily goal and the tab with index 3 hides it. Leaving takes a
 * second back after the press-again toast.
 */
package com.galvanex.sino.ui.other;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.ma32767.common.commonutils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabsSwitchPrivacyOnceAndBackTwiceExits() {
        Phone p = new Phone();
        String main = p.login();
        assertFalse(main, main.contains("tv_agree"));
        assertTrue(SPUtils.getSharedBooleanData("looked_privacy"));
        assertTrue(main, main.contains("tv_goal_minute"));
        String me = p.act("click tv_tab_title 3");
        assertFalse(me, me.contains("tv_goal_minute"));
        // Back from a tab other than the first still keeps MainActivity on top and only shows the
        // press-again toast.
        String once = p.act("back");
        assertTrue(once, once.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
        assertTrue(once, once.contains("toast \"再按一次退出\""));
        assertTrue(p.act("back 2").startsWith("(no activity)"));
    }
}
