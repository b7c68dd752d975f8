/*
 * Runs password recovery from the login screen. The code the host server recorded in its sms table
 * is typed back and a new password is submitted. The test checks the stored password and that the
 * app lands on the main screen without a separate login.
 */
package com.galvanex.sino.ui.other;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        Phone p = new Phone();
        p.launch();
        assertTrue(p.act("click tv_find_pwd").startsWith("com.galvanex.sino.ui.other.FindPwdActivity\n"));
        p.act("type et_phone 13800000000");
        p.act("click tb_obtain_code");
        // Only one code has been requested, so the first sms row holds it.
        String code = p.server.store().table("sms").get(0).get("code").getAsString();
        p.act("type et_verify_code " + code);
        p.act("type et_pwd newpwd1");
        p.act("click bt_commit");
        assertTrue(p.server.store().find("users", "1").get("password").getAsString().equals("newpwd1"));
        String main = p.screen();
        assertTrue(main, main.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
    }
}
