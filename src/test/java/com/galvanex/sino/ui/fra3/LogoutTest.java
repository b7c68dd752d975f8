/*
 * Logs in, opens settings from the Me tab and logs out through a confirmation dialog. It then
 * relaunches the app to check that the logout lasted and the start screen is the login screen.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class LogoutTest {

    @Test
    public void logoutReturnsToLoginAndTheNextStartShowsLogin() {
        Phone p = new Phone();
        MeTab.open(p);
        String s = p.act("click rel_my_setting");
        assertTrue(s, s.contains("bt_logout AppCompatButton \"13800000000\""));
        p.act("click bt_logout");
        // The logout click only raises a dialog; pressing its positive button through MeTab.yes is
        // what leaves for the login screen.
        s = MeTab.yes(p);
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.other.LoginActivity\n"));
        p.act("back");
        s = p.launch();
        p.settle();
        s = p.screen();
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.other.LoginActivity\n"));
    }
}
