package com.galvanex.sino.ui.fra3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galvanex.sino.host.Phone;

/**
 * What a finger does where the host's actions fall short: a tap on a main-screen tab lands on the
 * unnamed tab view around its icon and title (where the click listener sits), and a toolbar item
 * added in code by title (save, ok) has no id for "menu ID".
 */
final class MeTab {
    private MeTab() {
    }

    /** Logs in and taps the fourth tab (我的). */
    static String open(Phone p) {
        p.login();
        return tab(p, 3);
    }

    static String tab(Phone p, int index) {
        ((View) p.find("ll_tap", index).getParent()).performClick();
        p.settle();
        return p.screen();
    }

    /** Taps the tab (of a SlidingTabLayout too) whose title shows that text. */
    static String tab(Phone p, String title) {
        for (int i = 0; ; i++) {
            android.widget.TextView t = (android.widget.TextView) p.find("tv_tab_title", i);
            if (title.equals(t.getText().toString())) {
                ((View) t.getParent()).performClick();
                p.settle();
                return p.screen();
            }
        }
    }

    /** Taps the positive button (是) of the latest dialog, an AlertDialog the app built. */
    static String yes(Phone p) {
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        p.settle();
        return p.screen();
    }

    /** Taps the first item of the screen's toolbar t_bar (the titled item added in code). */
    static String toolbarItem(Phone p) {
        Toolbar bar = (Toolbar) p.find("t_bar", 0);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        p.settle();
        return p.screen();
    }
}
