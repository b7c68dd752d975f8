package com.galvanex.sino.ui.fra3;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galvanex.sino.host.Phone;

import org.robolectric.shadows.ShadowDialog;

/**
 * Taps that the start driver's actions can't make: an AlertDialog's own buttons (framework ids),
 * a view scrolled out of sight, and a tab of a SlidingTabLayout (its tab views carry no id).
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

    /** Taps the Nth tab of a SlidingTabLayout: the view that holds its tv_tab_title. */
    static String tab(Phone p, int n) {
        ((View) p.find("tv_tab_title", n).getParent()).performClick();
        return p.act("show");
    }
}
