package com.galvanex.sino.ui.web;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.galvanex.sino.host.Phone;
import com.ma32767.custom.R;

/** What the host can't tap by id on the web screen: its toolbar menu item, which has no id. */
final class WebScreens {
    private WebScreens() {
    }

    /**
     * The score share screen, as LessonSummaryActivity opens it (its result is a Parcelable, which
     * the start command's open action can't carry), for the logged-in user's lesson result.
     */
    static String openScoreShare(Phone p, int lessonUserId, int score) {
        com.galvanex.sino.entity.fra0.LessonFinishResult result = new com.google.gson.Gson().fromJson(
                "{\"lesson_user_id\":" + lessonUserId + ",\"score\":" + score + "}",
                com.galvanex.sino.entity.fra0.LessonFinishResult.class);
        com.galvanex.sino.ui.fra0.course.learn.ScoreShareActivity.start(p.top(), result);
        return p.act("show");
    }

    /** Taps ShowWebActivity's "more" item (added without an id) and returns the screen after it. */
    static String tapMore(Phone p) {
        Toolbar bar = p.top().findViewById(R.id.t_bar);
        bar.getMenu().performIdentifierAction(Menu.NONE, 0);
        return p.act("show");
    }
}
