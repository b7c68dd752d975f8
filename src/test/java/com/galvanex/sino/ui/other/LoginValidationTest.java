/*
 * Walks the login form's checks in order. Without the protocol box ticked, a toast refuses. With
 * it ticked, an empty phone puts an error on et_phone. A wrong password keeps LoginActivity on top
 * with an error toast.
 */
package com.galvanex.sino.ui.other;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginValidationTest {

    @Test
    public void protocolEmptyPhoneAndWrongPasswordAreRefused() {
        Phone p = new Phone();
        p.launch();
        assertTrue(p.act("click bt_login").contains("toast \"请先阅读并同意用户协议\""));
        p.act("click cb_login_protocol");
        assertTrue(p.act("click bt_login").contains("et_phone AppCompatEditText \"\" error \"手机号不能为空\""));
        p.act("type et_phone 13800000000");
        p.act("type et_pwd 000000");
        String wrong = p.act("click bt_login");
        assertTrue(wrong, wrong.startsWith("com.galvanex.sino.ui.other.LoginActivity\n"));
        assertTrue(wrong, wrong.contains("toast \"手机号或密码错误\""));
    }
}
