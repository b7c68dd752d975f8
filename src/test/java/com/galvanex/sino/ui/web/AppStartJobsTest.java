/*
 * Checks setup that lasts for the whole process, using a fresh Phone and the Robolectric
 * application in each test. It covers TestAct opening on its layout, the crash handler becoming
 * the default handler, and a chosen language and logo being stored and restored. The language and
 * logo tests fake a new process: they reset a static field through ReflectionHelpers and call the
 * matching init method. What they then read must come from the stored choice, not from memory.
 */
package com.galvanex.sino.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.galvanex.sino.host.Phone;
import com.ma32767.common.R;
import com.ma32767.common.baseapp.CrashHandler;
import com.ma32767.common.commonutils.ChangeLogoUtil;
import com.ma32767.common.commonutils.MultiLanguageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/** What the app sets up at its start: crash handler, language, logo; and TestAct, which nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobsTest {
    private final Phone p = new Phone();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void testActOpensOnTheWebLayoutWithItsTitle() {
        String s = p.act("open com.ma32767.custom.other.TestAct");
        assertTrue(s, s.startsWith("com.ma32767.custom.other.TestAct\n") && s.contains("tv_title AppCompatTextView \"dfsdfsafdsa\""));
    }

    @Test
    public void theCrashHandlerIsInstalledAtStartAndHandsANullThrowableToThePreviousHandler() {
        p.launch();
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        // init keeps the handler it replaces; a null throwable goes there, and nothing exits
        int[] previous = {0};
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous[0]++);
        CrashHandler.getInstance().init(app);
        CrashHandler.getInstance().uncaughtException(Thread.currentThread(), null);
        assertEquals(1, previous[0]);
    }

    @Test
    public void aChosenLanguageIsStoredAndTheNextStartAppliesItToTheScreens() {
        assertTrue(MultiLanguageUtil.setCurrentIndexAndChange(app, 1));
        // Choosing the index already in effect returns false, so the return value tells whether
        // anything changed.
        assertFalse(MultiLanguageUtil.setCurrentIndexAndChange(app, 1));
        // a new process: the index in memory is gone, the stored one is read at start
        ReflectionHelpers.setStaticField(MultiLanguageUtil.class, "currentIndex", 0);
        MultiLanguageUtil.initCurrent(app);
        assertEquals(1, MultiLanguageUtil.getCurrentIndex());
        assertEquals("zhCN", MultiLanguageUtil.lang);
        p.launch();
        // With index 1 restored, screens opened at the next start use the China locale.
        assertEquals(Locale.CHINA, p.top().getResources().getConfiguration().getLocales().get(0));
        assertTrue(MultiLanguageUtil.setCurrentIndexAndChange(app, 2));
        assertEquals("enUS", MultiLanguageUtil.lang);
    }

    @Test
    public void aChosenLogoSwitchesTheLauncherEntriesAndTheNextStartRestoresIt() {
        p.launch();
        assertEquals(R.mipmap.logo_0, ChangeLogoUtil.getCurrentLogoId());
        // Two changes are made in a row; the launcher entries must show the state after the
        // second.
        ChangeLogoUtil.change(2);
        ChangeLogoUtil.change(3);
        PackageManager pm = app.getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(new ComponentName(app, "com.galvanex.zy.Style1Activity")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(new ComponentName(app, "com.galvanex.zy.Style0Activity")));
        // Zeroing logoId fakes a fresh process. initLogoId must rebuild it from what the changes
        // left behind, here logo_1 rather than the default logo_0.
        ReflectionHelpers.setStaticField(ChangeLogoUtil.class, "logoId", 0);
        ChangeLogoUtil.initLogoId();
        assertEquals(R.mipmap.logo_1, ChangeLogoUtil.getCurrentLogoId());
    }
}
