/*
 * Logs in through the Phone host and checks that MainActivity is on top and that its tab bar shows
 * the 我的 title.
 */
package com.galvanex.sino.ui.other;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void phoneAndPasswordOpenTheMainScreen() {
        String main = new Phone().login();
        assertTrue(main, main.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
        assertTrue(main, main.contains("tv_tab_title AppCompatTextView \"我的\""));
    }
}
