/*
 * Changes user 1's password from the settings page, checking each refusal on the way, then logs
 * out and back in to show only the new password works. An empty field is refused on the field
 * itself, and mismatched confirmation with a toast. A wrong original password is refused with a
 * toast while the stored password stays 123456.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ChangePasswordTest {

    /**
     * Returns the field's error text, or null when it has none, so a test can compare it directly.
     */
    private static String error(Phone p, String id) {
        CharSequence e = ((EditText) p.find(id, 0)).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void wrongOriginalIsRefusedThenTheNewPasswordLogsIn() {
        Phone p = new Phone();
        MeTab.open(p);
        p.act("click rel_my_setting");
        p.act("click rel_update_pwd");
        p.act("click bt_commit");
        assertEquals("请输入内容", error(p, "et_original_pwd"));
        p.act("type et_original_pwd 111111");
        p.act("type et_new_pwd 654321");
        p.act("type et_verify_pwd 654320");
        String s = p.act("click bt_commit");
        assertTrue(s, s.contains("toast \"两次输入的密码不一致\""));
        p.act("type et_verify_pwd 654321");
        s = p.act("click bt_commit");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.fra3.setting.UpdatePwdActivity\n"));
        assertTrue(s, s.contains("toast \"原密码错误\""));
        assertEquals("123456", p.server.store().find("users", "1").get("password").getAsString());
        p.act("type et_original_pwd 123456");
        s = p.act("click bt_commit");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.fra3.setting.MySetting\n"));
        assertEquals("654321", p.server.store().find("users", "1").get("password").getAsString());

        p.act("click bt_logout");
        s = MeTab.yes(p);
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.other.LoginActivity\n"));
        p.act("type et_phone 13800000000");
        // The protocol box is ticked once here, before both login attempts below.
        p.act("click cb_login_protocol");
        p.act("type et_pwd 123456");
        // The old password no longer logs in, so the login page stays in front.
        s = p.act("click bt_login");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.other.LoginActivity\n"));
        p.act("type et_pwd 654321");
        s = p.act("click bt_login");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
    }
}
