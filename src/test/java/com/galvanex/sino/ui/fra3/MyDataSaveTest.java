/*
 * Edits the profile from the Me tab's data screen: the nickname on a text screen, the school from
 * a paged, searchable list, and sex with a radio button. It then saves and checks both the main
 * screen and the host server's user row. Each edit screen is confirmed with its toolbar item,
 * which is added in code without an id, so MeTab.toolbarItem taps it by position. The final save
 * returns to MainActivity. The stored user must hold the three changed values and none of the
 * untouched keys.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galvanex.sino.host.Phone;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MyDataSaveTest {

    /** Taps the list row whose tv_title shows that text (the row's listener sits on its root). */
    private static String tapRow(Phone p, String title) {
        // Walks the tv_title views by index until one shows the text; the loop has no other exit,
        // so the title must be present on screen.
        for (int i = 0; ; i++) {
            TextView t = (TextView) p.find("tv_title", i);
            if (title.equals(t.getText().toString())) {
                ((View) t.getParent()).performClick();
                p.settle();
                return p.screen();
            }
        }
    }

    @Test
    public void editedFieldsAreSavedAndTheHeaderShowsThem() {
        Phone p = new Phone();
        MeTab.open(p);
        p.act("click line_user_data");
        String edit = p.act("click rel_nick");
        assertTrue(edit, edit.contains("et_content AppCompatEditText \"小明\""));
        p.act("type et_content 明明");
        // Confirming the nickname screen returns to the data screen, which already shows the new
        // nickname.
        String data = MeTab.toolbarItem(p);
        assertTrue(data, data.contains("tv_nick AppCompatTextView \"明明\""));

        // The list rows are tapped through tapRow because their listener sits on the row's root,
        // not on the title.
        String schools = p.act("click rel_school");
        // the first page of ten, newest first
        assertTrue(schools, schools.contains("\"北京外国语大学\"") && schools.contains("\"复旦大学\"")
                && !schools.contains("\"北京语言大学\""));
        // searched with the keyboard's search key: a name not in the data finds none
        p.act("click search_button");
        p.act("type search_src_text 哈佛");
        schools = p.act("enter search_src_text");
        assertFalse(schools, schools.contains("大学\""));
        p.act("type search_src_text 北京");
        schools = p.act("enter search_src_text");
        assertTrue(schools, schools.contains("\"北京大学\"") && schools.contains("\"北京语言大学\"")
                && !schools.contains("\"复旦大学\"")
                && !schools.contains("已停用"));
        tapRow(p, "北京大学");
        data = MeTab.toolbarItem(p);
        assertTrue(data, data.contains("tv_school AppCompatTextView \"北京大学\""));
        // radioB_1 is the option the server ends up storing as sex 2.
        p.act("click radioB_1");

        // This toolbar item belongs to the data screen itself; it saves all edits at once and goes
        // back to MainActivity.
        String me = MeTab.toolbarItem(p);
        assertTrue(me, me.startsWith("com.galvanex.sino.ui.other.MainActivity\n"));
        assertTrue(me, me.contains("tv_nick AppCompatTextView \"明明\""));
        JsonObject user = p.server.store().find("users", "1");
        assertEquals("明明", user.get("nickname").getAsString());
        assertEquals("北京大学", user.get("school_name").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        // only the changed keys were sent
        assertFalse(user.toString(), user.has("realname") || user.has("class_name") || user.has("province"));
    }
}
