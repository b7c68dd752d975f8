package com.galvanex.sino.ui.fra0.learn;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    static String dump(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.TextView) sb.append("[" + ((android.widget.TextView) v).getText() + "]");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) sb.append(dump(((android.view.ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }
    @Test
    public void scratch() {
        Phone p = new Phone();
        p.login();
        PhoneAudio.install(true);
        System.out.println(p.act("open .ui.fra0.course.learn.LessonDetailActivity id:i=2 id_0:i=1 id_1:i=1"));
        System.out.println(p.act("wait 3000"));
        System.out.println(p.act("click record_v"));
        System.out.println(p.act("wait 1500"));
        System.out.println(p.act("click record_v"));
        System.out.println(p.act("wait 3000"));
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); System.out.println("DIALOG " + d + " " + (d==null?"":dump(d.getWindow().getDecorView())));
        System.out.println("STORE " + p.server.store().table("uploads").size() + p.server.store().table("lesson_records") + p.server.store().table("audio_scores"));
    }
}
