package com.galvanex.sino.ui.web;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.galvanex.sino.host.Phone;
import com.ma32767.custom.R;

/** What the host can't tap by id on the web screen: its toolbar menu item, which has no id. */
final class WebScreens {
    private WebScreens() {
    }

    /** Taps ShowWebActivity's "more" item (added without an id) and returns the screen after it. */
    static String tapMore(Phone p) {
        Toolbar bar = p.top().findViewById(R.id.t_bar);
        bar.getMenu().performIdentifierAction(Menu.NONE, 0);
        return p.act("show");
    }
}
