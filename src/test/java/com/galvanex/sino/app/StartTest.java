/*
 * A fresh Phone, whose stub server is reset, has no stored session, so after the splash screen the
 * app must land on the login screen with its phone and password fields.
 */
package com.galvanex.sino.app;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutSessionSplashOpensLogin() {
        Phone phone = new Phone();
        String splash = phone.launch();
        assertTrue(splash, splash.startsWith("com.galvanex.sino.ui.other.SplashActivity\n"));
        // screen writes an id name followed by a space, so the trailing space matches the whole id
        // name only.
        assertTrue(splash, splash.contains("iv_logo "));
        phone.settle();
        String login = phone.screen();
        assertTrue(login, login.startsWith("com.galvanex.sino.ui.other.LoginActivity\n"));
        assertTrue(login, login.contains("et_phone "));
        assertTrue(login, login.contains("et_pwd "));
    }
}
