package com.galvanex.sino.app;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;
import com.ma32767.common.baseapp.AppDataCache;
import com.ma32767.custom.app.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SessionRestartTest {

    @Test
    public void aStoredSessionGoesFromSplashStraightToTheMainScreen() {
        Phone p = new Phone();
        p.login();
        // a new process: the app's in-memory state is gone, what it stored stays
        ReflectionHelpers.setStaticField(AppDataCache.class, "instance", null);
        ReflectionHelpers.setStaticField(UserSession.class, "restored", false);
        // Clearing the cache instance and the restored flag makes getUserCache reload the stored
        // UserData and apply its token and logged-in flag again, as after a real restart.
        assertTrue(p.launch().startsWith("com.galvanex.sino.ui.other.SplashActivity\n"));
        p.settle();
        String main = p.screen();
        assertTrue(main, main.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
        // Both the token and the flag must have been restored from disk for this to hold.
        assertTrue(UserSession.isLoggedInWithFlag());
    }
}
