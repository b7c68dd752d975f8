package com.galvanex.sino.ui.fra0.test;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The history action of the test screen lists the user's finished tests. */
@RunWith(RobolectricTestRunner.class)
public class TestHistoryTest {

    /** The history item has no view id (the host's menu action needs one), so it is tapped here. */
    private static View actionItem(View v) {
        if (v instanceof ActionMenuItemView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = actionItem(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void finishedTestShowsInTheHistory() {
        Phone p = new Phone();
        p.login();
        p.act("click tv_test");
        p.act("click btn_start_test");
        p.act("click btn_know");
        p.act("click iv_pause");
        p.act("click btn_finish");
        p.act("click tv_test");
        actionItem(p.top().getWindow().getDecorView()).performClick();
        String s = p.act("show");
        assertTrue(s, s.startsWith("com.galvanex.sino.ui.fra0.test.TestHistoryActivity\n"));
        assertTrue(s, s.contains("tv_word_num AppCompatTextView \"1字\""));
    }
}
