package com.galvanex.sino.ui.web;

import static org.junit.Assert.assertTrue;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void agreementPageShowsItsTitleAndItsButtonMenuOpensTheHelpPage() {
        Phone p = new Phone();
        p.launch();
        String page = p.act("click tv_protocol");
        assertTrue(page, page.startsWith("com.ma32767.custom.other.ShowWebActivity\n"));
        assertTrue(page, page.contains("tv_title AppCompatTextView \"用户协议\""));

        // The page sent its share data and two buttons through jsShare / jsButtonMenu.
        String menu = WebScreens.tapMore(p);
        assertTrue(menu, menu.contains("\"分享到第三方\""));
        assertTrue(menu, menu.contains("\"帮助\"") && menu.contains("\"置顶\""));

        // four page items (send, share, browser, refresh), then the page's buttons
        String help = p.act("click tv_name 4");
        assertTrue(help, help.contains("tv_title AppCompatTextView \"帮助中心\""));

        // a new page starts with the bridges cleared: the help page sends no share data or buttons
        String helpMenu = WebScreens.tapMore(p);
        assertTrue(helpMenu, helpMenu.contains("\"刷新\"") && !helpMenu.contains("\"分享到第三方\"") && !helpMenu.contains("\"置顶\""));
    }
}
