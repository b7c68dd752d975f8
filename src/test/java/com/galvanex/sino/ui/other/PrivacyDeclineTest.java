/*
 * Fills in a valid login and ticks the protocol, so the login click gets as far as the privacy
 * dialog. Declining it closes every activity and leaves looked_privacy unset, the flag that
 * otherwise keeps the dialog away.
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
public class PrivacyDeclineTest {

    @Test
    public void notAgreeingExitsAndAsksAgainNextTime() {
        Phone p = new Phone();
        p.launch();
        p.act("type et_phone 13800000000");
        p.act("type et_pwd 123456");
        p.act("click cb_login_protocol");
        assertTrue(p.act("click bt_login").contains("tv_not_agree"));
        assertTrue(p.act("click tv_not_agree").startsWith("(no activity)"));
        assertFalse(SPUtils.getSharedBooleanData("looked_privacy"));
    }
}
