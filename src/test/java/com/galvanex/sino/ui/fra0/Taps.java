package com.galvanex.sino.ui.fra0;

import android.view.View;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

/**
 * Taps that the host's click action can't make: a real tap on a main tab lands on the tab's
 * title and goes up to its clickable parent, which has no id (flyco's tab layout). And a log-in
 * that waits for the server's answer when the machine is slow.
 */
public final class Taps {
    private Taps() {
    }

    /** Launches and logs in with the phone's password 123456, past the privacy dialog. */
    public static String login(Phone p, String phone) {
        p.launch();
        for (String a : new String[]{"type et_phone " + phone, "type et_pwd 123456", "click cb_login_protocol",
                "click bt_login"}) {
            p.act(a);
        }
        // the log-in reply may come after the host's quiet second on a busy machine
        for (int i = 0; i < 40 && !p.screen().contains("tv_agree "); i++) p.run(500);
        return p.act("click tv_agree");
    }

    /** Taps main tab n (0 = 学堂) and returns the screen. */
    public static String tab(Phone p, int n) {
        View title = p.find("ll_tap", n);
        View v = title;
        while (v != null && !v.isClickable()) v = (View) v.getParent();
        if (v == null) throw new IllegalStateException("no clickable tab " + n);
        v.performClick();
        p.settle();
        return p.screen();
    }

    /** The user owns the course, as after paying for it (the server serves its lessons then). */
    public static void own(Phone p, int userId, int courseId) {
        JsonObject order = new JsonObject();
        order.addProperty("user_id", userId);
        order.addProperty("type", "course");
        order.addProperty("tid", courseId);
        p.server.store().insert("course_orders", order);
    }
}
