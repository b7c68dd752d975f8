/*
 * Opens the second good from the account screen and tries three payment options in turn. Each one
 * fails with its own toast, and PayOnlineActivity stays on top. The test then checks that the host
 * server left order 1 unpaid (state 0) and the balance at 50.00. Finally it posts a successful
 * payment result on the app's event bus, and the page reacts by returning to the account screen
 * with a success toast.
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
public class PayRefusalsTest {

    @Test
    public void aShortBalanceAlipayAndWechatLeaveTheOrderUnpaid() {
        Phone p = new Phone();
        p.login();
        p.act("open .ui.fra3.allMy.MyAccountActivity");
        p.act("click line 2");
        p.act("click rb_0");
        String balance = p.act("click bt_sure_pay");
        assertTrue(balance, balance.startsWith("com.galvanex.sino.ui.fra3.allMy.PayOnlineActivity\n"));
        assertTrue(balance, balance.contains("toast \"余额不足\""));
        p.act("click rb_1");
        String alipay = p.act("click bt_sure_pay");
        assertTrue(alipay, alipay.contains("toast \"支付失败\""));
        p.act("click rb_2");
        String wechat = p.act("click bt_sure_pay");
        assertTrue(wechat, wechat.contains("toast \"未安装微信\""));
        assertTrue(wechat, wechat.startsWith("com.galvanex.sino.ui.fra3.allMy.PayOnlineActivity\n"));
        assertEquals(0, p.server.store().find("orders", "1").get("state").getAsInt());
        assertEquals("50.00", p.server.store().find("accounts", "1").get("balance").getAsString());
        // Only the test's own call makes WeChat answer paid: the page then goes where type 1 says.
        new com.ma32767.common.rx.RxManager().post("wx_pay_result", new com.galvanex.sino.wxapi.PayResult(0, ""));
        // No tap is needed here; show reads the screen after the posted event has been handled.
        String paid = p.act("show");
        assertTrue(paid, paid.startsWith("com.galvanex.sino.ui.fra3.allMy.MyAccountActivity\n"));
        assertTrue(paid, paid.contains("toast \"支付成功\""));
    }
}
