package com.galvanex.sino.ui.fra3;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.galvanex.sino.host.Phone;

import org.robolectric.shadows.ShadowDialog;

/**
 * Taps that the start driver's actions can't make: an AlertDialog's own buttons (framework ids),
 * a view scrolled out of sight, a toolbar menu item added in code, and a tab of a SlidingTabLayout
 * (its tab views carry no id).
 */
final class Taps {
    private Taps() {
    }

    /** Taps OK on the shown AlertDialog and returns the screen after it. */
    static String confirm(Phone p) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog) {
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return p.act("show");
            }
        }
        throw new IllegalStateException("no dialog shown\n" + p.screen());
    }

    /** Taps the view with that id in the foreground activity, shown or scrolled away. */
    static String tap(Phone p, String id) {
        Activity top = p.top();
        int res = top.getResources().getIdentifier(id, "id", top.getPackageName());
        View v = top.findViewById(res);
        if (v == null) throw new IllegalArgumentException("no view " + id);
        v.performClick();
        return p.act("show");
    }

    /** Taps the Nth item of the toolbar's menu (items added in code carry no id). */
    static String menu(Phone p, int n) {
        Toolbar bar = (Toolbar) p.find("t_bar", 0);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(n).getItemId(), 0);
        return p.act("show");
    }

    /** Taps the Nth tab of a SlidingTabLayout: the view that holds its tv_tab_title. */
    static String tab(Phone p, int n) {
        ((View) p.find("tv_tab_title", n).getParent()).performClick();
        p.act("wait 500");
        // The pager scrolls to the page on the frames a phone draws; nothing draws here, so the
        // scroll is stepped once its time is up.
        ((View) p.find("view_pager", 0)).computeScroll();
        return p.act("show");
    }
}
