package com.galvanex.sino.ui.fra0;

import android.view.View;

import com.galvanex.sino.host.Phone;

/**
 * Taps that the host's click action can't make: a real tap on a main tab lands on the tab's
 * title and goes up to its clickable parent, which has no id (flyco's tab layout).
 */
final class Taps {
    private Taps() {
    }

    /** Taps main tab n (0 = 学堂) and returns the screen. */
    static String tab(Phone p, int n) {
        View title = p.find("ll_tap", n);
        View v = title;
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        if (v == null) throw new IllegalStateException("no clickable tab " + n);
        v.performClick();
        p.settle();
        return p.screen();
    }
}
