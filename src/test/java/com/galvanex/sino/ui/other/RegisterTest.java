/*
 * Registers a new phone number from the login screen's second tab. Requesting a code starts a
 * 60-second countdown on the disabled button and writes exactly one row to the host server's sms
 * table. A wrong code is refused with a toast. The right one opens the main screen and stores user
 * 4 with the chosen password.
 */
package com.galvanex.sino.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void smsCodeRegistersANewUserAndAWrongCodeIsRefused() {
        Phone p = new Phone();
        p.launch();
        p.act("click tv_tab_title 1");
        p.act("type et_phone 13900000000");
        assertTrue(p.act("click tb_obtain_code").contains("tb_obtain_code TimeButtonV1 \"60s\" disabled"));
        List<JsonObject> sms = p.server.store().table("sms");
        assertEquals(1, sms.size());
        p.act("type et_pwd abc123");
        p.act("click cb_register_protocol");
        // The typed value is derived from the real code, so it can never match it by chance.
        p.act("type et_verify_code 000000".replace("000000", wrongCode(sms.get(0).get("code").getAsString())));
        assertTrue(p.act("click bt_register").contains("toast \"验证码错误\""));
        p.act("type et_verify_code " + sms.get(0).get("code").getAsString());
        String main = p.act("click bt_register");
        assertTrue(main, main.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
        assertEquals("abc123", p.server.store().find("users", "4").get("password").getAsString());
    }

    private static String wrongCode(String code) {
        // Picks whichever of two fixed codes differs from the real one; for example, a real code
        // of 000000 gives 111111.
        return code.equals("000000") ? "111111" : "000000";
    }
}
