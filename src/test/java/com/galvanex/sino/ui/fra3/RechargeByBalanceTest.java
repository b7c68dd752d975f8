/*
 * Buys the first good from the account screen with the balance option and checks both sides. The
 * page returns to the account screen showing the coins added, and the host server's account row
 * holds the new coin total and balance.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeByBalanceTest {

    @Test
    public void payingAGoodFromTheBalanceAddsItsCoinsAndBillsThem() {
        Phone p = new Phone();
        p.login();
        String account = p.act("open .ui.fra3.allMy.MyAccountActivity");
        assertTrue(account, account.contains("tv_coin AppCompatTextView \"120\""));
        String pay = p.act("click line 1");
        assertTrue(pay, pay.startsWith("com.galvanex.sino.ui.fra3.allMy.PayOnlineActivity\n"));
        assertTrue(pay, pay.contains("tv_content AppCompatTextView \"¥28.00\""));
        p.act("click rb_0");
        String back = p.act("click bt_sure_pay");
        assertTrue(back, back.startsWith("com.galvanex.sino.ui.fra3.allMy.MyAccountActivity\n"));
        assertTrue(back, back.contains("tv_number AppCompatTextView \"+300 金币\""));
        JsonObject mine = p.server.store().find("accounts", "1");
        // Worked numbers: 120 coins plus the good's 300 give 420. The 22.00 left after the 28.00
        // price means the balance started at 50.00.
        assertEquals("420", mine.get("coin").getAsString());
        assertEquals("22.00", mine.get("balance").getAsString());
        assertTrue(back, back.contains("tv_coin AppCompatTextView \"420\""));
    }
}
