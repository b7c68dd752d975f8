/*
 * Tries three nicknames on the edit page: empty, unchanged, and eleven characters long. Each is
 * refused with an error on the field while the page stays open and the stored nickname stays 小明.
 */
package com.galvanex.sino.ui.fra3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.galvanex.sino.host.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditContentRefusalTest {

    /**
     * Types the text, taps the save item and returns the field's error, or null when none is set.
     */
    private static String saveAndError(Phone p, String text) {
        p.act("type et_content " + text);
        MeTab.toolbarItem(p);
        CharSequence error = ((EditText) p.find("et_content", 0)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void emptyUnchangedAndTooLongNicknamesAreRefusedOnTheField() {
        Phone p = new Phone();
        p.login();
        p.act("open .ui.fra3.myData.EditContentActivity type:i=0 title=修改昵称 content=小明");
        assertEquals("请输入内容", saveAndError(p, ""));
        assertEquals("内容未修改", saveAndError(p, "小明"));
        // The text is eleven characters, one more than the 10 the message names.
        assertTrue(saveAndError(p, "一二三四五六七八九十十").contains("10"));
        assertTrue(p.screen(), p.screen().startsWith("com.galvanex.sino.ui.fra3.myData.EditContentActivity\n"));
        assertEquals("小明", p.server.store().find("users", "1").get("nickname").getAsString());
    }
}
