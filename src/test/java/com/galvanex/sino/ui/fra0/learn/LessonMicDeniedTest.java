/*
 * Opens lesson 2 with the microphone permission refused and checks for the refusal dialog and the
 * missing recorder. It then closes the dialog with back and taps pause, checking that the lesson
 * screen stays on top.
 */
package com.galvanex.sino.ui.fra0.learn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvanex.sino.host.Phone;
import com.galvanex.sino.ui.fra0.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LessonMicDeniedTest {

    /**
     * Walks the view tree depth first and joins the text of every TextView with '|'. The test uses
     * it to read the dialog's own window directly.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Refusing the microphone shows the permission dialog and loads no pages; pausing then does nothing. */
    @Test
    public void refusedMicrophoneShowsThePermissionDialog() {
        Phone p = new Phone();
        p.login();
        // The denial is set before the lesson opens, so the permission request made while opening
        // is refused.
        p.act("deny");
        Taps.own(p, 1, 1);
        String screen = p.act("open .ui.fra0.course.learn.LessonDetailActivity id:i=2 id_0:i=1 id_1:i=1");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains("录音权限被拒绝，无法进行朗读"));
        // The recorder view is absent because no pages were loaded.
        assertFalse(screen, screen.contains("record_v"));

        // With no pages, the pause button after the dialog is closed leaves the screen as it was.
        p.act("back");
        screen = p.act("click iv_pause");
        // Pause with no pages must not move to another screen or fail.
        assertTrue(screen, screen.startsWith("com.galvanex.sino.ui.fra0.course.learn.LessonDetailActivity\n"));
    }
}
