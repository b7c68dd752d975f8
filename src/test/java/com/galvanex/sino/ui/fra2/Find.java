package com.galvanex.sino.ui.fra2;

import androidx.viewpager.widget.ViewPager;

import com.galvanex.sino.host.Phone;

/**
 * The find tab's steps that the host can't take by itself: the phone never draws, so a pager's
 * smooth scroll to the tapped tab is finished here (ViewPager.computeScroll, as a draw would).
 */
final class Find {
    private Find() {
    }

    /** Taps the find tab's Nth feed and returns the screen once its page is shown. */
    static String tab(Phone p, int n) {
        p.act("click rl_find_tab " + n);
        ViewPager pager = (ViewPager) p.find("view_pager", 0);
        pager.computeScroll();
        return p.act("show");
    }
}
